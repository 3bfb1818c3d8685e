/*
 * Reads upcoming orders from the injected repository and narrows success to OrdersResponse.Local,
 * passing any OrdersError through unchanged.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository

class GetUpcomingOrdersFromLocal(
    private val local: OrdersRepository
) {
    suspend fun fetch(): Either<OrdersError, OrdersResponse.Local> {
        // Default OrdersParams() is always sent, so callers cannot filter, and a Right holding any
        // subtype other than Local makes the cast throw ClassCastException.
        return when (val result = local.getUpcomingOrders(OrdersParams())) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(result.value as OrdersResponse.Local)
        }
    }
}
