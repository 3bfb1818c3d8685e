/*
 * Holds the current onboarding step and the step count; the header treats current as one-based.
 */
package com.callevik.features.onboarding.ui.model

data class OnboardingIndex(
    val current: Int,
    val total: Int
)
