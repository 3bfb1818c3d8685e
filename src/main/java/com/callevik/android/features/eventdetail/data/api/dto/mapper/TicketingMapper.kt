/*
 * Builds the Ticketing model from either the destination event response or the BFF response. Each
 * path derives an external-ticketing flag from the seller name and turns availability, sales
 * status and that flag into a status. It then normalises the checkout flow, gets pricing from
 * PriceMapper and picks an analytics label. The BFF path also carries all-in price, wait list and
 * vertical data, which the destination path sets to false or leaves out.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.BffResponse
import com.callevik.android.features.eventdetail.data.api.dto.CheckoutFlowDto
import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.analytics.ListingAnalyticsLabel
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingVertical
import com.callevik.android.language.core.booleans.orFalse

/**
 * checkNotNull throws IllegalStateException when destinationId is null, so mapping fails for such
 * responses.
 */
internal fun DestinationEventResponse.toTicketing(): Ticketing = Ticketing(
    status = Triple(
        first = ticketAvailability,
        second = salesStatus,
        third = isExternallyTicketed(),
    ).toTicketingStatus(),
    eventId = checkNotNull(destinationId),
    by = ticketsBy.orEmpty(),
    url = ticketsUrl,
    externallyTicketed = isExternallyTicketed(),
    checkoutFlow = when (checkoutFlow) {
        // Any other value, null included, becomes OTHER.
        CheckoutFlowDto.WIDGET -> CheckoutFlow.WIDGET
        CheckoutFlowDto.EXTERNAL -> CheckoutFlow.EXTERNAL
        else -> CheckoutFlow.OTHER
    },
    pricing = PriceMapper.fromEventResponse(this),
    refundPolicy = refundPolicy.toDomain(),
    listingAnalyticLabel = getTicketingLabel(),
    useAllInPrice = false,
    showWaitList = false,
)

/**
 * Compares ignoring case, so "callevik" counts as in-house. A null ticketsBy is not equal, so it
 * counts as external.
 */
private fun DestinationEventResponse.isExternallyTicketed(): Boolean = !ticketsBy.equals(
    "Callevik",
    true,
)

/**
 * PriceMapper runs again for each branch tested, up to three times. The label combines online or
 * in-person with free or paid, as Pricing.free reports.
 */
private fun DestinationEventResponse.getTicketingLabel() = when {
    isOnlineEvent && PriceMapper.fromEventResponse(this).free -> ListingAnalyticsLabel.ONLINE_FREE
    isOnlineEvent && !PriceMapper.fromEventResponse(this).free -> ListingAnalyticsLabel.ONLINE_PAID
    !isOnlineEvent && PriceMapper.fromEventResponse(this).free -> ListingAnalyticsLabel.TICKET_IN_PERSON_FREE
    else -> ListingAnalyticsLabel.TICKET_IN_PERSON_PAID
}

/**
 * Refund details are always empty here, and a missing ticketAvailability turns off both all-in
 * price and the wait list.
 */
internal fun BffResponse.toTicketing(): Ticketing = Ticketing(
    status = Triple(
        first = ticketAvailability,
        second = info.eventSalesStatus,
        third = isExternallyTicketed(),
    ).toBFFTicketingStatus(),
    eventId = info.id,
    by = info.ticketsBy.orEmpty(),
    url = info.ticketsUrl,
    externallyTicketed = isExternallyTicketed(),
    checkoutFlow = checkoutFlow.toDomain()
        .let {
            // Narrows the mapped flow so anything besides WIDGET or EXTERNAL becomes OTHER.
            when (it) {
                CheckoutFlow.WIDGET -> CheckoutFlow.WIDGET
                CheckoutFlow.EXTERNAL -> CheckoutFlow.EXTERNAL
                else -> CheckoutFlow.OTHER
            }
        },
    pricing = PriceMapper.fromBffResponse(this),
    refundPolicy = RefundPolicy(
        validDays = info.refundPolicy?.validDays,
        refundPolicyDetails = "",
        policyType = info.refundPolicy?.policyType.toDomain(),
    ),
    listingAnalyticLabel = getTicketingLabel(),
    useAllInPrice = ticketAvailability?.useAllInPrice ?: false,
    showWaitList = ticketAvailability?.showWaitList ?: false,
    vertical = info.vertical.toTicketingVertical(),
)

private fun BffResponse.isExternallyTicketed(): Boolean = !info.ticketsBy.equals(
    "Callevik",
    true,
)

/**
 * A null isOnline counts as in-person through orFalse.
 */
private fun BffResponse.getTicketingLabel() = when {
    info.isOnline.orFalse() && PriceMapper.fromBffResponse(this).free -> ListingAnalyticsLabel.ONLINE_FREE
    info.isOnline.orFalse() && !PriceMapper.fromBffResponse(this).free -> ListingAnalyticsLabel.ONLINE_PAID
    !info.isOnline.orFalse() && PriceMapper.fromBffResponse(this).free -> ListingAnalyticsLabel.TICKET_IN_PERSON_FREE
    else -> ListingAnalyticsLabel.TICKET_IN_PERSON_PAID
}

/**
 * Only "registration", ignoring case, gives REGISTRATION; null or any other text gives TICKET.
 */
private fun String?.toTicketingVertical(): TicketingVertical = when {
    equals(
        "registration",
        true,
    ) -> TicketingVertical.REGISTRATION

    else -> TicketingVertical.TICKET
}
