/*
 * Refunds an order through the network repository first and replays the same request against the
 * local repository only when that succeeds.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefundOrder(
    private val local: OrdersRepository,
    private val network: OrdersRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun refund(request: RefundOrderParams): Either<OrdersError, Unit> {
        // A network Left is returned as is and the local repository is never touched.
        return when (val refund = network.refund(request)) {
            is Either.Left -> refund
            is Either.Right -> {
                withContext<Unit>(dispatcher) {
                    // Mirror the refund locally without waiting for it to finish
                    launch {
                        local.refund(request)
                    }
                }
                // The network's Right is returned and the Either from local.refund is discarded,
                // so a local Left never changes the result.
                refund
            }
        }
    }
}
