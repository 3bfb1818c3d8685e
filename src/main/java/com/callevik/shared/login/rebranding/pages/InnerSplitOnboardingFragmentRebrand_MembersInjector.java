/*
 * Assigns the given login analytics and Develytics objects directly to
 * InnerSplitOnboardingFragmentRebrand's fields. Each static setter works alone, checks nothing,
 * and overwrites any value set before.
 */
package com.callevik.shared.login.rebranding.pages;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerSplitOnboardingFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitOnboardingFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitOnboardingFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
