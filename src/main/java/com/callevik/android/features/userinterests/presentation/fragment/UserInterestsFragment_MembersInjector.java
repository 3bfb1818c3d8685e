/*
 * Static setters that each write one dependency straight into a field of an existing
 * UserInterestsFragment. Each method assigns a single field and does nothing else, so those fields
 * must be visible from this package, and the fragment itself has no say in when or in what order
 * they are set.
 */
package com.callevik.android.features.userinterests.presentation.fragment;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.userinterests.domain.di.InterestsExternalNavigation;
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger;
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsNavigationExperiment;
import com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class UserInterestsFragment_MembersInjector {
    /**
     * Overwrites any value already in the field; no null check is made here, so a null argument
     * leaves the field null.
     */
    public static void injectIsNightModeEnabled(UserInterestsFragment instance, IsNightModeEnabled isNightModeEnabled) {
        instance.isNightModeEnabled = isNightModeEnabled;
    }

    public static void injectViewModelFactory(UserInterestsFragment instance, UserInterestsViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectOnboardingInterestsExperimentLogger(UserInterestsFragment instance, OnboardingInterestsExperimentLogger onboardingInterestsExperimentLogger) {
        instance.onboardingInterestsExperimentLogger = onboardingInterestsExperimentLogger;
    }

    public static void injectOnboardingNavigationExperiment(UserInterestsFragment instance, OnboardingInterestsNavigationExperiment onboardingNavigationExperiment) {
        instance.onboardingNavigationExperiment = onboardingNavigationExperiment;
    }

    public static void injectInterestsExternalNavigation(UserInterestsFragment instance, InterestsExternalNavigation interestsExternalNavigation) {
        instance.interestsExternalNavigation = interestsExternalNavigation;
    }

    /**
     * Like the other setters, this one does not depend on any of them, so callers may invoke them
     * in any order.
     */
    public static void injectDevelytics(UserInterestsFragment instance, Develytics develytics) {
        instance.develytics = develytics;
    }
}
