/*
 * Two-value loading state that UrgencySignals maps to shimmer or content.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class UrgencySignalsState {
    object Loading : UrgencySignalsState()
    object Success : UrgencySignalsState()
}
