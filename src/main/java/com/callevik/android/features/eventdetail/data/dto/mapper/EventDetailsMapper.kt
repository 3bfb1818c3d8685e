/*
 * Converts event-detail response pieces into domain models: structured widget content into
 * EventWidgets, resource URLs into ExternalLink, and a nullable sales-status payload into an
 * EventSignal. The widget mapper folds the whole widget list into one Content value, one field per
 * widget kind. The signal mapper translates both DTO enums into domain enums and passes them, with
 * the free flag, to GetEventSignals. It falls back to EventSignal.NONE when the payload is absent
 * or the use case returns null.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.EventSalesStatusDto
import com.callevik.android.features.eventdetail.data.dto.MessageCodeDto
import com.callevik.android.features.eventdetail.data.dto.ResourceUrlDto
import com.callevik.android.features.eventdetail.data.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.data.dto.StructuredContentDto
import com.callevik.android.features.eventdetail.data.dto.WidgetsDto
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.ExternalLink
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus
import com.callevik.android.features.eventsignals.usecase.GetEventSignals
import com.callevik.platform.models.domain.toDomain

/************
 * WIDGETS
 ************/

fun StructuredContentDto.toDomain(): EventWidgets {
    // An empty list gives NoContent, while a list holding only Unknown widgets still gives a
    // default Content.
    if (widgets.isEmpty()) {
        return EventWidgets.NoContent
    }
    // Each recognised widget replaces one field through copy, so a later widget of the same kind
    // overwrites an earlier one; e.g. [Agenda A, Faqs F, Agenda B] ends with agendaUrls from B and
    // faqUrls from F.
    var content: EventWidgets.Content = EventWidgets.Content()
    widgets.forEach { widget ->
        when (widget) {
            is WidgetsDto.AgendaDto ->
                content = content.copy(agendaUrls = widget.urls.domain())
            is WidgetsDto.CarouselDto ->
                content = content.copy(carouselImages = widget.data.slides.map { slide -> slide.image.toDomain() })
            is WidgetsDto.FaqsDto ->
                content = content.copy(faqUrls = widget.urls.domain())
            // Unrecognised widgets leave content unchanged.
            WidgetsDto.Unknown -> {
                // no-op
            }
        }
    }
    return content
}

/**
 * Copies both link forms as they are, without choosing between them or checking them.
 */
fun ResourceUrlDto.domain() = ExternalLink(
    absolute = this.absolute,
    relative = this.relative
)


/************
 * SIGNALS
 ************/

/**
 * Maps [EventSalesStatusDto] to an [EventSignal].
 * Returns [EventSignal.NONE] if it can't map the signal.
 */
fun EventSalesStatusDto?.toEventSignal(isFree: Boolean): EventSignal =
    if (this == null) {
        // A null payload returns here, before GetEventSignals is constructed.
        EventSignal.NONE
    } else {
        // A new GetEventSignals is created on each call, and the elvis at the end turns its null
        // result into NONE.
        GetEventSignals().invoke(
            salesStatus = when (salesStatus) {
                SalesStatusDto.ON_SALE ->
                    SalesStatus.OnSale
                SalesStatusDto.NOT_YET_ON_SALE ->
                    SalesStatus.NotYetOnSale
                SalesStatusDto.SALES_ENDED ->
                    SalesStatus.SalesEnded
                SalesStatusDto.SOLD_OUT ->
                    SalesStatus.SoldOut
                // Both UNAVAILABLE and UNKNOWN collapse to Unavailable.
                SalesStatusDto.UNAVAILABLE,
                SalesStatusDto.UNKNOWN ->
                    SalesStatus.Unavailable
            },
            messageCode = when (messageCode) {
                // A missing code is treated like UNKNOWN, and TICKETS_UNAVAILABLE maps to the same
                // value, so the three cases cannot be told apart after mapping.
                null, MessageCodeDto.UNKNOWN ->
                    MessageCode.Unavailable
                MessageCodeDto.TICKETS_NOT_YET_ON_SALE ->
                    MessageCode.NotYetOnSale
                MessageCodeDto.TICKETS_WITH_SALES_ENDED ->
                    MessageCode.SalesEnded
                MessageCodeDto.TICKETS_SOLD_OUT ->
                    MessageCode.SoldOut
                MessageCodeDto.TICKETS_UNAVAILABLE ->
                    MessageCode.Unavailable
                MessageCodeDto.TICKETS_AT_THE_DOOR ->
                    MessageCode.AtTheDoor
                MessageCodeDto.EVENT_CANCELLED ->
                    MessageCode.Cancelled
                MessageCodeDto.EVENT_POSTPONED ->
                    MessageCode.Postponed
            },
            isFree = isFree
        ) ?: EventSignal.NONE
    }
