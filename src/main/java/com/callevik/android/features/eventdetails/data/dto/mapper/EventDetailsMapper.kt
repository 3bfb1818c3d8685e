/*
 * Converts event-detail transfer objects into domain models. Structured content widgets become an
 * EventWidgets value, and resource URLs become ExternalLink. A sales status DTO has its enums
 * translated to domain enums, which are then passed to GetEventSignals to produce an EventSignal.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.data.dto.EventSalesStatusDto
import com.callevik.android.features.eventdetails.data.dto.MessageCodeDto
import com.callevik.android.features.eventdetails.data.dto.ResourceUrlDto
import com.callevik.android.features.eventdetails.data.dto.SalesStatusDto
import com.callevik.android.features.eventdetails.data.dto.StructuredContentDto
import com.callevik.android.features.eventdetails.data.dto.WidgetsDto
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.eventdetails.domain.model.ExternalLink
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus
import com.callevik.android.features.eventsignals.usecase.GetEventSignals
import com.callevik.platform.models.domain.toDomain

/**
 * An empty widget list yields NoContent. A non-empty list made only of Unknown widgets still
 * yields Content with its defaults, because the fold starts from Content().
 */
internal fun StructuredContentDto.toDomain(): EventWidgets = if (widgets.isNotEmpty()) {
    // Each widget replaces one field on a copy of the accumulator, so when two widgets of the same
    // kind arrive the later one wins; for example, two FaqsDto entries leave only the second one's
    // link in faq.
    widgets.fold(EventWidgets.Content()) { acc, widget ->
        when (widget) {
            is WidgetsDto.AgendaDto -> acc.copy(agenda = widget.urls.domain())
            is WidgetsDto.CarouselDto -> acc.copy(gallery = widget.data.slides.map { it.image.toDomain() })
            is WidgetsDto.FaqsDto -> acc.copy(faq = widget.urls.domain())
            WidgetsDto.Unknown -> acc
        }
    }
} else {
    EventWidgets.NoContent
}

internal fun ResourceUrlDto.domain(): ExternalLink = ExternalLink(
    absolute = absolute,
    relative = relative,
)

/**
 * A null receiver short-circuits to EventSignal.NONE without creating the use case. Otherwise the
 * status and message code are mapped one to one and combined with isFree.
 */
fun EventSalesStatusDto?.toEventSignal(isFree: Boolean): EventSignal = this?.let {
    val useCase = GetEventSignals()
    val status = when (salesStatus) {
        SalesStatusDto.ON_SALE -> SalesStatus.OnSale
        SalesStatusDto.NOT_YET_ON_SALE -> SalesStatus.NotYetOnSale
        SalesStatusDto.SALES_ENDED -> SalesStatus.SalesEnded
        SalesStatusDto.SOLD_OUT -> SalesStatus.SoldOut
        SalesStatusDto.UNAVAILABLE -> SalesStatus.Unavailable
    }
    val messageCode = when (messageCode) {
        // A missing message code is treated the same as TICKETS_UNAVAILABLE.
        MessageCodeDto.TICKETS_UNAVAILABLE, null -> MessageCode.Unavailable
        MessageCodeDto.TICKETS_NOT_YET_ON_SALE -> MessageCode.NotYetOnSale
        MessageCodeDto.TICKETS_WITH_SALES_ENDED -> MessageCode.SalesEnded
        MessageCodeDto.TICKETS_SOLD_OUT -> MessageCode.SoldOut
        MessageCodeDto.TICKETS_AT_THE_DOOR -> MessageCode.AtTheDoor
        MessageCodeDto.EVENT_CANCELLED -> MessageCode.Cancelled
        MessageCodeDto.EVENT_POSTPONED -> MessageCode.Postponed
    }
    // A new GetEventSignals is created on every call and invoked with the mapped status, the
    // message code and the free flag.
    useCase(status = status, messageCode = messageCode, isFree = isFree)
} ?: EventSignal.NONE
