/*
 * Turns an onboarding phase from the feature module into a fragment and shows it in a given
 * container. invoke maps the phase to a ScreenBuilder that carries the header height flow and the
 * next-phase callback, then creates the fragment. It commits a replace transaction on the injected
 * FragmentManager and returns the fragment cast to OnboardingPhase.
 */
package com.callevik.attendee.legacy.bindings.onboarding.openphaseincontainer

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.callevik.android.features.userinterests.presentation.fragment.OnboardingUserInterestsFragment
import com.callevik.android.shared.presentation.onboarding.OnboardingPhase
import com.callevik.attendee.legacy.onboarding.InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment
import com.callevik.attendee.legacy.onboarding.OnboardingLocationFragment
import com.callevik.features.onboarding.domain.model.OnboardingPhase as FeatureOnboardingPhase
import com.callevik.features.onboarding.ui.navigation.OpenOnboardingPhaseInContainer
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder

import kotlinx.coroutines.flow.StateFlow

class OpenOnboardingPhaseInContainerBinding(
    private val fragmentManager: FragmentManager
) : OpenOnboardingPhaseInContainer {
    override fun invoke(
        container: Int,
        phase: FeatureOnboardingPhase,
        headerReferenceHeight: StateFlow<Float>,
        onNextPhase: () -> Unit
    ): OnboardingPhase {
        val phaseFragment = phase
            .toScreenBuilder(
                onboardingHeaderHeight = headerReferenceHeight,
                onNextPhase = onNextPhase
            )
            .createFragment()
        fragmentManager.loadOnboardingPhase(container, phaseFragment)
        // The cast throws ClassCastException if the fragment built for a phase does not implement
        // OnboardingPhase, so every fragment the when maps to has to implement it.
        return phaseFragment as OnboardingPhase
    }

    private fun FeatureOnboardingPhase.toScreenBuilder(
        onboardingHeaderHeight: StateFlow<Float>,
        onNextPhase: () -> Unit
    ): ScreenBuilder {
        // The when has no else branch, so adding a phase value makes this fail to compile until it
        // gets its own branch.
        return when (this) {
            // The location phase starts from a freshly constructed SearchParameters instead of
            // saved settings, unlike the search location command.
            FeatureOnboardingPhase.SET_LOCATION -> OnboardingLocationFragment.screenBuilder(
                searchParameters = SearchParameters(),
                onboardingHeaderHeight = onboardingHeaderHeight,
                onNextPhase = onNextPhase
            )

            FeatureOnboardingPhase.ADD_INTERESTS -> OnboardingUserInterestsFragment.screenBuilder(
                onboardingHeaderHeight = onboardingHeaderHeight,
                onNextPhase = onNextPhase
            )

            FeatureOnboardingPhase.MEET_ORGANIZERS_IN_AREA -> OnboardingWhoToFollowFragment.screenBuilder(
                onboardingHeaderHeight = onboardingHeaderHeight,
                onNextPhase = onNextPhase
            )
        }
    }

    private fun FragmentManager.loadOnboardingPhase(
        @IdRes phaseContainer: Int,
        phaseFragment: Fragment
    ) {
        val transaction = beginTransaction()
        transaction.replace(phaseContainer, phaseFragment)
        // Adding to the back stack with no name lets a back press reverse the replace and bring
        // back the previous phase in the container.
        transaction.addToBackStack(null)
        // commit only schedules the transaction, so the fragment is returned before it is
        // attached; commit also throws if the manager's state has already been saved.
        transaction.commit()
    }
}
