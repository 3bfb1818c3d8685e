package com.callevik.attendee.legacy.deeplink.usecase.actions.usecase

import com.callevik.legacy.models.collection.EventTickets

/**
 * A use case for getting the user's tickets to an event.
 */
interface GetEventTickets {
    /**
     * Attempts to get the user's tickets to an event.
     *
     * @param orderId The id of the order whose tickets you want to get
     * @return an instance of [EventTickets]
     */
    operator fun invoke(orderId: String): EventTickets
}
