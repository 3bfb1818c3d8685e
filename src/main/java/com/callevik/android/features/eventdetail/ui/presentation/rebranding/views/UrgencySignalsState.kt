/*
 * Urgency-signal state with two data-free objects, Loading and Success.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class UrgencySignalsState {
    object Loading : UrgencySignalsState()

    object Success : UrgencySignalsState()
}
