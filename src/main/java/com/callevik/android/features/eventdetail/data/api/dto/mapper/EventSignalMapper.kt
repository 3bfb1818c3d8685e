/*
 * Turns the sales information of two response shapes into an EventSignal by translating their
 * nullable DTO enums into domain enums and passing them, with a free flag, to a new
 * GetEventSignals instance. Both functions use the same mapping: null, UNAVAILABLE and UNKNOWN
 * become Unavailable for both the status and the message code, and a missing free flag counts as
 * not free.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.BffResponse
import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.api.dto.MessageCodeDto
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus
import com.callevik.android.features.eventsignals.usecase.GetEventSignals

internal fun DestinationEventResponse.getEventSignal(): EventSignal {
    val usecase = GetEventSignals()
    // This `when` is an expression over a nullable enum, so it must cover null and every
    // SalesStatusDto constant; a newly added constant will not compile until it is mapped here.
    val salesStatusCode: SalesStatus = when (salesStatus?.salesStatus) {
        null, SalesStatusDto.UNAVAILABLE, SalesStatusDto.UNKNOWN -> SalesStatus.Unavailable
        SalesStatusDto.ON_SALE -> SalesStatus.OnSale
        SalesStatusDto.NOT_YET_ON_SALE -> SalesStatus.NotYetOnSale
        SalesStatusDto.SALES_ENDED -> SalesStatus.SalesEnded
        SalesStatusDto.SOLD_OUT -> SalesStatus.SoldOut
    }
    // The message code is mapped on its own, so any status can be paired with any message, for
    // example ON_SALE together with EVENT_POSTPONED.
    val messageCode = when (salesStatus?.messageCode) {
        null,
        MessageCodeDto.TICKETS_UNAVAILABLE,
        MessageCodeDto.UNKNOWN
        -> MessageCode.Unavailable
        MessageCodeDto.TICKETS_NOT_YET_ON_SALE -> MessageCode.NotYetOnSale
        MessageCodeDto.TICKETS_WITH_SALES_ENDED -> MessageCode.SalesEnded
        MessageCodeDto.TICKETS_SOLD_OUT -> MessageCode.SoldOut
        MessageCodeDto.TICKETS_AT_THE_DOOR -> MessageCode.AtTheDoor
        MessageCodeDto.EVENT_CANCELLED -> MessageCode.Cancelled
        MessageCodeDto.EVENT_POSTPONED -> MessageCode.Postponed
    }
    // A missing ticketAvailability and a null isFree both give false.
    val isFree = ticketAvailability?.isFree ?: false
    return usecase.invoke(salesStatusCode, messageCode, isFree)
}

internal fun BffResponse.getEventSignal(): EventSignal {
    val usecase = GetEventSignals()
    // This mirrors the mapping above but reads from info; change both tables together or the two
    // response shapes will give different signals for the same DTO values.
    val salesStatusCode: SalesStatus = when (info.eventSalesStatus) {
        null, SalesStatusDto.UNAVAILABLE, SalesStatusDto.UNKNOWN -> SalesStatus.Unavailable
        SalesStatusDto.ON_SALE -> SalesStatus.OnSale
        SalesStatusDto.NOT_YET_ON_SALE -> SalesStatus.NotYetOnSale
        SalesStatusDto.SALES_ENDED -> SalesStatus.SalesEnded
        SalesStatusDto.SOLD_OUT -> SalesStatus.SoldOut
    }
    val messageCode = when (info.eventSalesStatusMessageCode) {
        null,
        MessageCodeDto.TICKETS_UNAVAILABLE,
        MessageCodeDto.UNKNOWN
        -> MessageCode.Unavailable
        MessageCodeDto.TICKETS_NOT_YET_ON_SALE -> MessageCode.NotYetOnSale
        MessageCodeDto.TICKETS_WITH_SALES_ENDED -> MessageCode.SalesEnded
        MessageCodeDto.TICKETS_SOLD_OUT -> MessageCode.SoldOut
        MessageCodeDto.TICKETS_AT_THE_DOOR -> MessageCode.AtTheDoor
        MessageCodeDto.EVENT_CANCELLED -> MessageCode.Cancelled
        MessageCodeDto.EVENT_POSTPONED -> MessageCode.Postponed
    }
    // A null isFree gives false, the same as the other response shape.
    val isFree = info.isFree ?: false
    return usecase.invoke(salesStatusCode, messageCode, isFree)
}
