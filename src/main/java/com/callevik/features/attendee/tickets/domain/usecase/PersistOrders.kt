/*
 * Hands a list of orders straight to the persistable repository, which alone decides how it stores
 * them.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.obvilio.tickets.list.models.Order
import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository

class PersistOrders(
    private val local: PersistableOrdersRepository
) {

    suspend fun save(orders: List<Order>) {
        local.store(orders)
    }
}
