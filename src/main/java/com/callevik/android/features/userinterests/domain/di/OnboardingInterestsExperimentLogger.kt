package com.callevik.android.features.userinterests.domain.di

/*
 * Log what screen the experiment is on onboarding categories
 */
interface OnboardingInterestsExperimentLogger {
    /**
     * Events for the onboarding interests screen; the next-click records whether any interest was
     * chosen.
     */
    fun trackScreenView()
    fun trackClickNext(userAnswered: Boolean)
    fun trackClickSkip()
}
