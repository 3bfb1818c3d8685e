/*
 * Static setters, one per dependency, write login analytics, Develytics, a logger, a startup-time
 * tracker and an onboarding screen builder directly into InnerSplitLoginFragment's fields. The
 * setters share no state, so they can run in any order, and calling one again replaces the earlier
 * value.
 */
package com.callevik.shared.login;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.logger.Logger;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime;
import com.callevik.shared.login.analytics.LoginAnalytics;
import com.callevik.shared.login.di.OnboardingScreenBuilder;

public final class InnerSplitLoginFragment_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitLoginFragment instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitLoginFragment instance, Develytics develytics) {
        instance.develytics = develytics;
    }

    public static void injectLogger(InnerSplitLoginFragment instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * The TrackStopStartupTime use case is only assigned here, not invoked, so nothing is recorded
     * at injection time.
     */
    public static void injectTrackStopStartupTime(InnerSplitLoginFragment instance, TrackStopStartupTime trackStopStartupTime) {
        instance.trackStopStartupTime = trackStopStartupTime;
    }

    public static void injectOnboardingScreenBuilder(InnerSplitLoginFragment instance, OnboardingScreenBuilder onboardingScreenBuilder) {
        instance.onboardingScreenBuilder = onboardingScreenBuilder;
    }
}
