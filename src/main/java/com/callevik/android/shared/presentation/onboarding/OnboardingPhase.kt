/*
 * Contract for an onboarding step that publishes whether a progress indicator is shown.
 */
package com.callevik.android.shared.presentation.onboarding

import kotlinx.coroutines.flow.StateFlow

interface OnboardingPhase {

    val showProgressIndicator: StateFlow<Boolean>
}
