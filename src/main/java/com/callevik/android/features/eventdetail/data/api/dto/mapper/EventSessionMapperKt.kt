/*
 * Converts one DestinationEventResponse into a domain EventSessions.Single, using empty strings
 * when the series id or digital link is absent. Ticketing is built first and reused to compute the
 * discount.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.domain.model.EventSessions

@Suppress("ComplexMethod")
internal fun DestinationEventResponse.toEventSession(): EventSessions.Single {
    val ticketing = this.toTicketing()

    return EventSessions.Single(
        seriesId = this.seriesId.orEmpty(),
        id = this.id,
        ticketing = ticketing,
        schedule = this.schedule,
        urgencySignals = this.urgencySignals?.filterByPriority().toDomain(),
        eventSignal = this.getEventSignal(),
        discount = this.toDiscount(ticketing = ticketing),
        url = this.url,
        digitalUrl = this.digitalContentURL.orEmpty(),
        venue = this.toVenue(),
        isPromoCode = (this.ticketAvailability?.hasAvailableTickets ?: false).not() &&
            this.salesStatus?.salesStatus == SalesStatusDto.ON_SALE,
    )
}
