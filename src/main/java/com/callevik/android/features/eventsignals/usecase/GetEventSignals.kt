/*
 * Reduces a message code, a sales status and a free flag to one EventSignal: a message code that
 * names a state decides alone, otherwise the sales status and then the free flag decide.
 */
package com.callevik.android.features.eventsignals.usecase

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus

internal class GetEventSignals {

    operator fun invoke(
        salesStatus: SalesStatus,
        messageCode: MessageCode,
        isFree: Boolean
    ): EventSignal {
        // Both subjects are sealed and every object has a branch, so this when needs no else and a
        // new subtype fails to compile until it is mapped here.
        return when (messageCode) {
            MessageCode.Cancelled -> EventSignal.CANCELLED
            MessageCode.Postponed -> EventSignal.POSTPONED
            MessageCode.NotYetOnSale -> EventSignal.NOT_YET_ON_SALE
            MessageCode.SalesEnded -> EventSignal.SALES_ENDED
            MessageCode.SoldOut -> EventSignal.SOLD_OUT

            // The message code alone doesn't decide the signal, so fall back to the sales status
            MessageCode.Unavailable, MessageCode.AtTheDoor -> {
                // Example: AtTheDoor with SoldOut status gives SOLD_OUT regardless of isFree.
                when (salesStatus) {
                    SalesStatus.NotYetOnSale -> EventSignal.NOT_YET_ON_SALE
                    SalesStatus.SalesEnded -> EventSignal.SALES_ENDED
                    SalesStatus.SoldOut -> EventSignal.SOLD_OUT
                    // Example: Unavailable code with OnSale status gives FREE when isFree is true
                    // and NONE when it is false.
                    SalesStatus.OnSale, SalesStatus.Unavailable -> {
                        if (isFree) EventSignal.FREE else EventSignal.NONE
                    }
                }
            }
        }
    }
}
