/*
 * Inputs to the onboarding presentation logic: a request to show the initial phase, and back, next
 * and skip actions that each carry the OnboardingIndex they came from.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import com.callevik.features.onboarding.ui.model.OnboardingIndex

sealed class OnboardingEvent : Event {
    data object ShowInitialPhase: OnboardingEvent()
    class OnBack(val index: OnboardingIndex) : OnboardingEvent()
    class OnNext(val index: OnboardingIndex) : OnboardingEvent()
    class OnSkip(val index: OnboardingIndex) : OnboardingEvent()
}
