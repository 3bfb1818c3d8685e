/*
 * Maps each EventSignal to the SignalState shown by the rebranded event detail view; the when has
 * no else branch, so any new EventSignal value fails to compile until it is mapped here.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SignalState
import com.callevik.android.features.eventsignals.model.EventSignal

/**
 * Mapper to convert [EventSignal] to [SignalState]
 */
@Suppress("CyclomaticComplexMethod")
internal fun EventSignal.toRebrandingUiModel(): SignalState =
    when (this) {
        EventSignal.CANCELLED -> SignalState.Cancelled
        EventSignal.POSTPONED -> SignalState.Postponed
        EventSignal.NOT_YET_ON_SALE -> SignalState.NotYetOnSale
        EventSignal.SALES_ENDED -> SignalState.SalesEnded
        EventSignal.SOLD_OUT -> SignalState.SoldOut
        // FREE shares NONE's result, so a free event shows no signal at all.
        EventSignal.FREE,
        EventSignal.NONE,
        -> SignalState.NoSignal
    }
