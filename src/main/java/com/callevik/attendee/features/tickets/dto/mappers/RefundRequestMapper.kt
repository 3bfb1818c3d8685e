/*
 * Converts refund requests from the network DTO into domain Request.Requested values, and between
 * those values and Room rows. Status and type go through explicit when branches from the DTO
 * enums. They are stored as ordinals of the domain enums.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.RefundRequestStatus
import com.obvilio.tickets.list.models.RefundRequestType
import com.obvilio.tickets.list.models.Request
import com.callevik.attendee.features.tickets.local.dto.RefundRequestRoomDto
import com.callevik.tickets.data.list.dto.RefundItemStatusDto
import com.callevik.tickets.data.list.dto.RefundItemTypeDto
import com.callevik.tickets.data.list.dto.RefundRequestDto

internal fun RefundRequestDto.toDomain(): List<Request.Requested> {
    return this.items
        .map { refundItemDto ->
            Request.Requested(
                order = refundItemDto.order,
                event = refundItemDto.event,
                status = refundItemDto.status.toDomain(),
                type = refundItemDto.type.toDomain()
            )
        }
}

internal fun Request.Requested.toLocal(index: Int): RefundRequestRoomDto {
    return RefundRequestRoomDto(
        id = "${order}-$index",
        event = event,
        order = order,
        type = type.ordinal,
        status = status.ordinal
    )
}

// Stored ordinals are turned back into enum values by indexing the entries.
internal fun RefundRequestRoomDto.toDomain(): Request.Requested {
    return Request.Requested(
        order = order,
        event = event,
        status = RefundRequestStatus.entries[status],
        type = RefundRequestType.entries[type],
    )
}

private fun RefundItemStatusDto.toDomain(): RefundRequestStatus {
    return when (this) {
        RefundItemStatusDto.PENDING -> RefundRequestStatus.PENDING
        // The names differ here: PROCESSED becomes COMPLETED and ERROR becomes DISPUTED.
        RefundItemStatusDto.PROCESSED -> RefundRequestStatus.COMPLETED
        RefundItemStatusDto.ERROR -> RefundRequestStatus.DISPUTED
        RefundItemStatusDto.UNKNOWN -> RefundRequestStatus.UNKNOWN
    }
}

private fun RefundItemTypeDto.toDomain(): RefundRequestType {
    return when (this) {
        RefundItemTypeDto.ORDER -> RefundRequestType.ORDER
        RefundItemTypeDto.ATTENDEE -> RefundRequestType.ATTENDEE
        RefundItemTypeDto.MERCHANDISE -> RefundRequestType.MERCHANDISE
        RefundItemTypeDto.UNKNOWN -> RefundRequestType.UNKNOWN
    }
}
