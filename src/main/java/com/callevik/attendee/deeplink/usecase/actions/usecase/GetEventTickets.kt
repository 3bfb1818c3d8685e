/*
 * Contract for fetching EventTickets by order id; the result is nullable.
 */
package com.callevik.attendee.deeplink.usecase.actions.usecase

import com.callevik.models.destination.EventTickets

interface GetEventTickets {
    operator  fun invoke(orderId: String): EventTickets?
}
