/*
 * Pairs a step position with the skip, next and back actions used by the onboarding header.
 */
package com.callevik.features.onboarding.ui.model

data class ProgressIndicatorUiModel(
    val index: OnboardingIndex,
    val onSkip: () -> Unit,
    val onGoNext: () -> Unit,
    val onGoBack: () -> Unit
)
