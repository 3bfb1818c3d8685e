package com.callevik.attendee.features.tickets.datasources

import com.obvilio.tickets.list.models.Order
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.flatMap
import com.callevik.attendee.features.tickets.dto.mappers.toDomain
import com.callevik.attendee.features.tickets.dto.mappers.toDto
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import com.callevik.tickets.data.list.api.Filter
import com.callevik.tickets.data.list.api.OrdersApi
import com.callevik.tickets.data.list.dto.OrderDto
import com.callevik.tickets.data.list.dto.OrderResponseDto

class OrdersNetworkDataSource(private val api: OrdersApi) : OrdersRepository {

    override suspend fun cancelFreeOrder(request: CancelFreeOrderParams) =
        when (val response = api.cancelFreeOrder(request.order)) {
            is Either.Left -> Either.Left(OrdersError.Error(response.value))
            is Either.Right -> Either.Right(response.value)
        }

    /**
     * Params are mapped with toDto before the call, unlike cancelFreeOrder, which sends the order
     * from its params as is.
     */
    override suspend fun refund(params: RefundOrderParams) =
        when (val response = api.requestRefund(
            params.toDto()
        )) {
            is Either.Left -> Either.Left(OrdersError.Error(response.value))
            is Either.Right -> Either.Right(response.value)
        }

    override suspend fun getUpcomingOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> {
        return toDomain(api.orders(timeFilter = Filter.FUTURE.param, pagination = params.nextParams))
    }

    override suspend fun getPastOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> {
        return toDomain(api.orders(timeFilter = Filter.PAST.param, pagination = params.nextParams))
    }

    /**
     * flatMap runs only on a Right, so a network failure stays Error; a successful response whose
     * filtered order list is empty becomes NoOrders even when nextPage points to further pages.
     */
    private fun toDomain(result: Either<NetworkFailure, OrderResponseDto>): Either<OrdersError, OrdersResponse> =
        when (result) {
            is Either.Left -> Either.Left(OrdersError.Error(result.value))
            is Either.Right -> Either.Right(
                OrdersResponse.Network(
                    nextPage = result.value.pagination.nextPage,
                    orders = result.value.tickets.toDomain()
                )
            )
        }.flatMap { response ->
            if (response.orders.isNotEmpty()) {
                Either.Right(response)
            } else {
                Either.Left(OrdersError.NoOrders)
            }
        }

    private fun List<OrderDto>.toDomain(): List<Order> {
        // Orders without attendees are dropped, then the rest are grouped by event so each domain
        // Order covers one event; for example, DTOs A (event 1, attendees), B (event 1, none) and
        // C (event 2, attendees) give two groups, [A] and [C], in order of first appearance.
        return this.filter { orderDto -> !orderDto.attendees.isNullOrEmpty() }
            .groupBy { orderDto -> orderDto.event }
            .map { entry -> entry.toDomain() }
    }
}
