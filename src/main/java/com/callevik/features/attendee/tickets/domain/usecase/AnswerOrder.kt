/*
 * Hands an order answer straight to the persistable repository and returns whatever it returns.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository

class AnswerOrder(
    private val local: PersistableOrdersRepository,
) {
    suspend fun answer(order: String) = local.answer(order)
}
