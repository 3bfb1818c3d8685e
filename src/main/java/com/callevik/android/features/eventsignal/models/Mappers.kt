/*
 * Translates each EventSignal into a UI variant whose subtype sets severity and whose title is a
 * string resource. NONE yields null, so callers can show no signal at all.
 */
package com.callevik.android.features.eventsignal.models

import com.callevik.android.features.eventsignal.R
import com.callevik.android.features.eventsignals.model.EventSignal

fun EventSignal.toUiModel(): EventSignalUiModel? {
    // This is an expression when with no else branch, so a new EventSignal constant stops
    // compilation here until it is mapped.
    return when (this) {
        // Every mapped variant keeps the default Compact type; Large is never produced here.
        EventSignal.CANCELLED -> EventSignalUiModel.Critical(R.string.event_signal_cancelled)
        EventSignal.POSTPONED -> EventSignalUiModel.Important(R.string.event_signal_postponed)
        EventSignal.NOT_YET_ON_SALE -> EventSignalUiModel.Standard(R.string.event_signal_no_yet_on_sale)
        EventSignal.SALES_ENDED -> EventSignalUiModel.Important(R.string.event_signal_sales_ended)
        EventSignal.SOLD_OUT -> EventSignalUiModel.Standard(R.string.event_signal_sold_out)
        EventSignal.FREE -> EventSignalUiModel.Success(R.string.event_signal_free)
        EventSignal.NONE -> null
    }
}
