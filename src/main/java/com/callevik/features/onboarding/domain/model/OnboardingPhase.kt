/*
 * Lists the onboarding steps: set a location, add interests, then meet organizers nearby.
 */
package com.callevik.features.onboarding.domain.model

enum class OnboardingPhase {
    SET_LOCATION,
    ADD_INTERESTS,
    MEET_ORGANIZERS_IN_AREA
}
