package com.obvilio.tickets.detail.usecase

/** Cancels a free order on the server; throws when the call fails. */
interface CancelFreeOrder {
    @Throws(Exception::class)
    suspend operator fun invoke(orderId: String)
}
