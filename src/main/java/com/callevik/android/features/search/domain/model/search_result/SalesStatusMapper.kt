/*
 * Maps a search result's sales status to the signal shown for it, choosing a Critical, Important
 * or Standard level and a string resource for each status. The JvmName annotation sets the Java
 * class name that holds this top-level function.
 */
@file:JvmName("SalesStatusKt")

package com.callevik.android.features.search.domain.model.search_result

import com.callevik.android.features.search.R
import com.callevik.android.ui.signal.SignalState

fun SalesStatus.toUiModel(isEventFree: Boolean): SignalState? = when (this) {
    SalesStatus.CANCELLED -> SignalState.Critical(R.string.event_signal_cancelled)
    SalesStatus.POSTPONED -> SignalState.Important(R.string.event_signal_postponed)
    SalesStatus.NOT_YET_ON_SALE -> SignalState.Standard(R.string.event_signal_no_yet_on_sale)
    SalesStatus.SALES_ENDED -> SignalState.Important(R.string.event_signal_sales_ended)
    SalesStatus.SOLD_OUT -> SignalState.Standard(R.string.event_signal_sold_out)
    // Only these two statuses depend on price: ON_SALE with isEventFree false yields null, so no
    // signal is shown, and with true it yields Standard with the free string.
    SalesStatus.ON_SALE, SalesStatus.UNAVAILABLE -> if (isEventFree) {
        SignalState.Standard(R.string.event_signal_free)
    } else {
        null
    }
}
