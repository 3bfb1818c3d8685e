/*
 * Builds the domain ticketing model from a legacy destination event and translates its checkout
 * flow. Pricing and ticketing status come from the legacy mappers, and the analytics label is
 * derived from the online flag and that pricing.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.common.CheckoutFlow as LegacyCheckoutFlow

/**
 * A null ticketsBy gives an empty string, and hasExternalTickets is true unless ticketsBy equals
 * "Callevik" ignoring case, so null also counts as external.
 */
@Suppress("ktlint:standard:function-naming")
internal fun DestinationEvent.toTicketing(): Ticketing =
    Ticketing(
        id = destinationId,
        ticketsBy = ticketsBy ?: "",
        ticketsUrl = ticketsUrl,
        hasExternalTickets = !ticketsBy.equals("Callevik", true),
        checkoutFlow = when (checkoutFlow) {
            // Any checkout flow other than WIDGET or EXTERNAL becomes OTHER.
            LegacyCheckoutFlow.WIDGET -> CheckoutFlow.WIDGET
            LegacyCheckoutFlow.EXTERNAL -> CheckoutFlow.EXTERNAL
            else -> CheckoutFlow.OTHER
        },
        pricing = toPricing(),
        ticketingStatus = toTicketingStatus(),
        refundPolicy = refundPolicy.toDomain(),
        ticketingLabel = getTicketingLabel(),
    )

/**
 * Calls toPricing again instead of reusing the mapped pricing, so an unmatched price shape can
 * throw its IllegalArgumentException from here as well.
 */
private fun DestinationEvent.getTicketingLabel(): AnalyticsLabel {
    val pricing = this.toPricing()
    // For example, an online free event gives ONLINE_FREE, and an in-person paid event falls
    // through to the final branch.
    return when {
        isOnlineEvent && pricing.free -> AnalyticsLabel.ONLINE_FREE
        isOnlineEvent && !pricing.free -> AnalyticsLabel.ONLINE_PAID

        !isOnlineEvent && pricing.free -> AnalyticsLabel.TICKET_IN_PERSON_FREE
        else -> AnalyticsLabel.TICKET_IN_PERSON_PAID
    }
}
