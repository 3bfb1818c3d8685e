/*
 * Fetches past orders through the injected repository and narrows a successful response to
 * OrdersResponse.Network, passing any OrdersError through unchanged.
 */
package com.callevik.features.attendee.tickets.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository

class GetPastOrdersFromNetwork(
    private val network: OrdersRepository
) {
    suspend fun fetch(params: OrdersParams): Either<OrdersError, OrdersResponse.Network> {
        // The Right branch casts, so the repository must return the Network subtype on success;
        // any other OrdersResponse makes this throw ClassCastException.
        return when (val result = network.getPastOrders(params)) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(result.value as OrdersResponse.Network)
        }
    }
}
