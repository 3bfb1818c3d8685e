/*
 * Holds the fixed order of onboarding phases and chooses which phase to show when moving forward
 * or back. It skips any phase whose condition fails. Adding interests needs a logged-in user.
 * Meeting organizers needs a logged-in user and a selected location.
 */
package com.callevik.features.onboarding.ui.usecase

import com.callevik.auth.IsUserLogged
import com.callevik.features.onboarding.domain.HasUserSelectedLocation
import com.callevik.features.onboarding.domain.model.OnboardingPhase
import javax.inject.Inject

class OnboardingOrchestrator @Inject constructor(
    private val isLoggedIn: IsUserLogged,
    private val hasAnyLocation: HasUserSelectedLocation
) {

    private val onboarding = listOf(
        OnboardingPhase.SET_LOCATION,
        OnboardingPhase.ADD_INTERESTS,
        OnboardingPhase.MEET_ORGANIZERS_IN_AREA
    )

    val initialPhase = OnboardingPhase.SET_LOCATION

    val numberOfPhases = onboarding.size

    fun getPhase(index: Int): OnboardingPhase? = onboarding.getOrNull(index)

    /**
     * The search includes the phase at index itself. For example, with a logged-out user and index
     * 1, both remaining phases fail, so the result is null.
     */
    suspend fun findNextPhase(index: Int) = onboarding
        .slice(index..onboarding.lastIndex)
        .firstOrNull { it.canBeShown() }

    suspend fun findPrevPhase(index: Int) = onboarding
        .slice(0 until index - 1)
        .reversed()
        .firstOrNull { it.canBeShown() }

    private suspend fun OnboardingPhase.canBeShown(): Boolean {
        return when (this) {
            OnboardingPhase.SET_LOCATION -> true
            OnboardingPhase.ADD_INTERESTS -> isLoggedIn.logged()
            // Because && short-circuits, hasAnyLocation is only asked once the user is logged in.
            OnboardingPhase.MEET_ORGANIZERS_IN_AREA -> isLoggedIn.logged() && hasAnyLocation()
        }
    }
}
