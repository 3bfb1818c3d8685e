/*
 * Declares the suspending cancel action for a free order, which may throw.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

interface CancelFreeOrder {

    @Throws(Exception::class)
    suspend operator fun invoke(orderId: String)
}
