package com.callevik.attendee.features.tickets.local.datasources

import com.callevik.android.language.core.Either
import com.callevik.attendee.features.tickets.dto.mappers.toDomain
import com.callevik.attendee.features.tickets.dto.mappers.toLocal
import com.callevik.attendee.features.tickets.local.dto.RefundRequestRoomDto
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository
import com.obvilio.tickets.list.models.Order
import com.obvilio.tickets.list.models.RefundRequestStatus
import com.obvilio.tickets.list.models.RefundRequestType
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The orders stored on the device (Room). Upcoming and past are split at the current time; an
 * empty result is an empty cache.
 */
class OrdersLocalDataSource(
    private val dao: OrdersDao
) : OrdersRepository, PersistableOrdersRepository {

    override suspend fun getPastOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> =
        dao.getPastOrders(now()).toDomain().toResponse()

    override suspend fun getUpcomingOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> =
        dao.getUpcomingOrders(now()).toDomain().toResponse()

    /** The server cancels the order; the next sync brings the stored orders up to date. */
    override suspend fun cancelFreeOrder(request: CancelFreeOrderParams): Either<OrdersError, Unit> =
        Either.Right(Unit)

    /** Keeps the new request as pending until the server's answer comes with the next sync. */
    override suspend fun refund(params: RefundOrderParams): Either<OrdersError, Unit> {
        dao.insert(
            arrayOf(
                RefundRequestRoomDto(
                    id = "${params.orderId}-0",
                    event = params.eventId,
                    order = params.orderId,
                    type = RefundRequestType.ORDER.ordinal,
                    status = RefundRequestStatus.PENDING.ordinal
                )
            )
        )
        return Either.Right(Unit)
    }

    override suspend fun store(orders: List<Order>) {
        dao.insert(orders.map { it.toLocal() }.toTypedArray())
    }

    override suspend fun answer(order: String) {
        dao.answer(order)
    }

    private fun List<Order>.toResponse(): Either<OrdersError, OrdersResponse> =
        if (isEmpty()) Either.Left(OrdersError.EmptyCache) else Either.Right(OrdersResponse.Local(this))

    private fun now(): String =
        ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
}
