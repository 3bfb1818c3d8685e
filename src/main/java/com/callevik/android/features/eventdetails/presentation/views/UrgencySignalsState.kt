/*
 * Sealed loading state for urgency signals, either loading or success, with no data.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class UrgencySignalsState {
    object Loading : UrgencySignalsState()
    object Success : UrgencySignalsState()
}
