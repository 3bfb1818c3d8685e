/*
 * Cancels a free order on the network first and only then mirrors the cancellation in the local
 * repository, returning the network result either way.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelFreeOrder(
    private val local: OrdersRepository,
    private val network: OrdersRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun cancel(
        request: CancelFreeOrderParams,
    ): Either<OrdersError, Unit> {
        // A network failure returns at once, so the local store is left untouched.
        val handler = network.cancelFreeOrder(request)
        if (handler is Either.Left) {
            return handler
        }
        // Mirror the cancellation in the local store once the network call succeeded
        withContext(dispatcher) {
            launch {
                local.cancelFreeOrder(request)
            }
        }
        return handler
    }
}
