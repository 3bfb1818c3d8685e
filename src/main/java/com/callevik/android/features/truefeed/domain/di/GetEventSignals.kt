/*
 * Contract for choosing one EventSignal for an event from its sales status, whether it is free,
 * and the IDs of purchased events.
 */
package com.callevik.android.features.truefeed.domain.di

import com.callevik.android.features.truefeed.domain.model.common.SalesStatus
import com.callevik.android.features.truefeed.domain.model.eventsignals.EventSignal

interface GetEventSignals {

    operator fun invoke(
        eventID: String,
        salesStatus: SalesStatus,
        isAFreeEvent: Boolean,
        purchasedEvents: List<String>
    ): EventSignal
}
