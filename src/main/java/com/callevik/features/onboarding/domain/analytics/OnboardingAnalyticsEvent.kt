/*
 * Maps each onboarding phase to its skip action and gives each skip action an optional label.
 */
package com.callevik.features.onboarding.domain.analytics

import com.callevik.features.onboarding.domain.model.OnboardingPhase

private fun OnboardingPhase.toSkipAction() = when (this) {
    OnboardingPhase.SET_LOCATION -> OnboardingAnalyticsAction.Skip.SkipLocation
    OnboardingPhase.ADD_INTERESTS -> OnboardingAnalyticsAction.Skip.SkipInterests
    OnboardingPhase.MEET_ORGANIZERS_IN_AREA -> OnboardingAnalyticsAction.Skip.SkipOrganizers
}

/**
 * Only skipping organizers carries the label "FollowOnboarding"; location and interests skips
 * return null, so the result is a nullable String.
 */
private fun OnboardingAnalyticsAction.Skip.getLabel() = when (this) {
    is OnboardingAnalyticsAction.Skip.SkipLocation -> null
    is OnboardingAnalyticsAction.Skip.SkipInterests -> null
    is OnboardingAnalyticsAction.Skip.SkipOrganizers -> "FollowOnboarding"
}
