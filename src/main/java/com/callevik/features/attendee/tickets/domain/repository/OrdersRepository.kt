/*
 * Defines the data-access contract for a user's orders: fetching past and upcoming orders,
 * cancelling free orders and refunding. Every call suspends and returns an Either with OrdersError
 * on the failure side.
 */
package com.callevik.features.attendee.tickets.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams

interface OrdersRepository {
    suspend fun getPastOrders(params: OrdersParams): Either<OrdersError, OrdersResponse>
    suspend fun getUpcomingOrders(params: OrdersParams): Either<OrdersError, OrdersResponse>
    /**
     * Success carries only Unit, so callers learn just whether the cancel went through, with no
     * updated order data.
     */
    suspend fun cancelFreeOrder(request: CancelFreeOrderParams): Either<OrdersError, Unit>
    suspend fun refund(params: RefundOrderParams): Either<OrdersError, Unit>
}
