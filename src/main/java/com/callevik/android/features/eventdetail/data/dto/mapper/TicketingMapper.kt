/*
 * Builds the domain ticketing model from a destination event response, in the same way as the
 * legacy mapper but with the DTO's own checkout flow enum. A null destination id throws
 * NullPointerException, and a missing refund policy wrapper passes null on to the refund policy
 * mapper.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.CheckoutFlowDto
import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.legacy.common.analytics.AnalyticsLabel

import unnamed.toPricing
import unnamed.toTicketingStatus

/**
 * Maps a [DestinationEventResponse] to a domain [Ticketing] object.
 */
@Suppress("ktlint:standard:function-naming")
internal fun DestinationEventResponse.`toTicketing`(): Ticketing =
    Ticketing(
        id = destinationId!!,
        ticketsBy = ticketsBy ?: "",
        ticketsUrl = ticketsUrl,
        hasExternalTickets = !ticketsBy.equals("Callevik", true),
        checkoutFlow = when (checkoutFlow) {
            // Any other checkout flow value becomes OTHER.
            CheckoutFlowDto.WIDGET -> CheckoutFlow.WIDGET
            CheckoutFlowDto.EXTERNAL -> CheckoutFlow.EXTERNAL
            else -> CheckoutFlow.OTHER
        },
        pricing = toPricing(),
        ticketingStatus = toTicketingStatus(),
        refundPolicy = refundPolicy?.refundPolicy.toDomain(),
        ticketingLabel = getTicketingLabel(),
    )

/**
 * Recomputes pricing with the imported toPricing, so it runs twice per mapping. Online and free
 * gives ONLINE_FREE, and an event that is neither online nor free gives TICKET_IN_PERSON_PAID.
 */
private fun DestinationEventResponse.getTicketingLabel(): AnalyticsLabel {
    val pricing = this.toPricing()
    return when {
        isOnlineEvent && pricing.free -> AnalyticsLabel.ONLINE_FREE
        isOnlineEvent && !pricing.free -> AnalyticsLabel.ONLINE_PAID

        !isOnlineEvent && pricing.free -> AnalyticsLabel.TICKET_IN_PERSON_FREE
        else -> AnalyticsLabel.TICKET_IN_PERSON_PAID
    }
}
