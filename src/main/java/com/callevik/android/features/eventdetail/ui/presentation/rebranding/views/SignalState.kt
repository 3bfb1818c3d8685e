package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * Exactly one signal applies at a time; NoSignal is the default when none of the event's status
 * signals should be shown.
 */
sealed class SignalState {
    /**
     * Don't need to show any signal logic.
     */
    data object NoSignal : SignalState()

    /**
     * Signal saying the event is cancelled.
     */
    data object Cancelled : SignalState()

    /**
     * Signal saying the event is postponed.
     */
    data object Postponed : SignalState()

    /**
     * Signal saying the event sales have ended.
     */
    data object SalesEnded : SignalState()

    /**
     * Signal saying the event is sold out.
     */
    data object SoldOut : SignalState()

    /**
     * Signal saying the event sales have not started yet.
     */
    data object NotYetOnSale : SignalState()
}
