package com.callevik.platform.agesignals.ui.contract

import com.callevik.android.shared.presentation.Event

sealed interface AgeSignalsEvent : Event {
    /** Runs a fresh age signals check. */
    data object Load : AgeSignalsEvent
}
