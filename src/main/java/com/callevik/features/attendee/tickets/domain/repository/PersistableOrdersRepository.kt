package com.callevik.features.attendee.tickets.domain.repository

import com.obvilio.tickets.list.models.Order

/** The orders kept on the device. */
interface PersistableOrdersRepository {
    suspend fun store(orders: List<Order>)

    /** Marks the order's pending questions as answered. */
    suspend fun answer(order: String)
}
