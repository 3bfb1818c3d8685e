/*
 * Queries the local repository for past orders with default OrdersParams and hands failures back
 * as a new Left holding the same error.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository

/**
 * Interactor for retrieving past orders from the local repository.
 */

class GetPastOrdersFromLocal(private val local: OrdersRepository) {
    suspend fun fetch():
        Either<OrdersError, OrdersResponse.Local> =
        when (val result = local.getPastOrders(OrdersParams())) {
            is Either.Left -> {
                Either.Left(result.value)
            }
            is Either.Right -> {
                // The success value is cast to OrdersResponse.Local, so any other response subtype
                // from the repository throws ClassCastException.
                Either.Right(result.value as OrdersResponse.Local)
            }
        }
}
