/*
 * Builds the ticket-details event model from a legacy destination event. Organizer and venue are
 * built only when the legacy event has them, and are otherwise left null. Refund info comes from a
 * private helper that narrows the legacy policy. Start, end and the zoned range come from the
 * event's own getters.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.mappers

import com.obvilio.tickets.detail.model.eventtickets.RefundPolicy
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizerType
import com.obvilio.tickets.detail.model.eventtickets.TicketEventRefundInfo
import com.obvilio.tickets.detail.model.eventtickets.TicketEventVenue
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.destination.DestinationEvent

/**
 * Converts the legacy event for ticket details; isPreciseStart is true whenever startTime is
 * non-null and non-empty.
 */
fun DestinationEvent.toTicketEvent(): TicketEvent = TicketEvent(
    id = publicObjectId,
    name = name,
    url = url,
    summary = summary,
    imageUrl = image?.url,
    isPreciseStart = startTime.isNullOrEmpty().not(),
    organizer = organizer?.let {
        // The organizer type is decided only by isUser: true gives USER, and every other organizer
        // becomes ORGANIZATION.
        TicketEventOrganizer(
            id = it.id,
            url = it.url,
            profileType = if (it.isUser) TicketEventOrganizerType.USER else TicketEventOrganizerType.ORGANIZATION,
            imageUrl = it.image?.url,
            name = it.name,
            summary = it.summary,
            numSaves = it.numSaves,
            numFollowers = it.numFollowers,
            isFollowedByYou = it.isFollowedByYou,
        )
    },
    venue = venue?.let { venue ->
        TicketEventVenue(
            id = venue.id,
            name = venue.name,
            displayAddress = venue.displayAddress,
            latitude = venue.latitude,
            longitude = venue.longitude,
        )
    },
    isOnlineEvent = isOnlineEvent,
    free = isTicketAvailabilityFree,
    refundInfo = toRefundInfo(),
    hideStartDate = hideStartDate,
    digitalContentURL = digitalContentURL,
    end = getEnd(),
    start = getStart(),
    timeZone = timeZone,
    zonedDateTimeRange = getZonedDateTimeRange(),
)

/**
 * Narrows the legacy policy to three values. NOT_DEFINED and null both give NOT_DEFINED,
 * NO_REFUNDS is kept, and every other legacy type becomes DAYS_PENDING. For example, a null policy
 * with isRefundable true still yields NOT_DEFINED with refundable true, so the policy and the
 * refundable flag are set apart from each other. refundValidityDays is copied unchanged whatever
 * the policy is.
 */
private fun DestinationEvent.toRefundInfo(): TicketEventRefundInfo {
    val refundPolicy: RefundPolicy = when (refundPolicy) {
        RefundPolicyType.NOT_DEFINED -> RefundPolicy.NOT_DEFINED
        RefundPolicyType.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
        null -> RefundPolicy.NOT_DEFINED
        else -> RefundPolicy.DAYS_PENDING
    }

    return TicketEventRefundInfo(
        policy = refundPolicy,
        refundValidityDays = refundValidityDays,
        refundable = isRefundable,
    )
}
