/*
 * Gives the view model layer a function value that produces a Flow of SocialOnboardingState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.ObserveSocialOnboardingState
import com.callevik.shared.onboarding.SocialOnboardingState

import kotlinx.coroutines.flow.Flow

// Adapts the non-suspending ObserveSocialOnboardingState to a suspend function.
private class ObserveSocialOnboardingFunction(
    private val receiver: ObserveSocialOnboardingState
) : suspend () -> Flow<SocialOnboardingState> {
    /**
     * Calling this only obtains the Flow, and states arrive as the caller collects it.
     */
    override suspend operator fun invoke() = receiver()
}
