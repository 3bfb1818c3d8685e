package com.callevik.android.features.userinterests.domain.di

/*
 * This feature flag hides or shows onboarding categories
 */
fun interface OnboardingInterestsNavigationExperiment {
    /**
     * True when the onboarding categories step should be shown.
     */
    operator fun invoke(): Boolean
}
