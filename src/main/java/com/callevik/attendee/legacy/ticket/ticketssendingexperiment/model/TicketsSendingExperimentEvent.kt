/*
 * Defines the closed set of click events logged for the tickets-sending experiment. Each subtype
 * fixes its ExperimentMetrics when it is constructed and turns its constructor id into metadata,
 * so a caller only picks the subtype and passes metric and metadata on to be logged. Because the
 * class is sealed, a when expression over these events can be checked for exhaustiveness. Subtypes
 * that take no id are objects with empty metadata.
 */
package com.callevik.attendee.legacy.ticket.ticketssendingexperiment.model

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

/**
 * All of the "conversion" events for the tickets-sending experiment, each mapped 1:1 to the metric and
 * metadata used to log it.
 */
sealed class TicketsSendingExperimentEvent(
    val metric: ExperimentMetrics,
    val metadata: Map<String, String>
) {
    /**
     * Every event shares the "Tickets" page group and "Ticket Details" area; only the action and
     * metadata vary. Actions are matched as strings, so changing one splits the metric's history.
     */
    class ViewEventListingsClick(eventId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - View Event Listing (Android) (event_count)"
        ),
        metadata = mapOf(
            "eventId" to eventId
        )
    )

    /**
     * Has the same eventId metadata shape as ViewEventListingsClick, so the two can only be told
     * apart by their action string.
     */
    class ViewMapClick(eventId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - View Map (Android) (event_count)"
        ),
        metadata = mapOf(
            "eventId" to eventId
        )
    )

    class AddToCalendarClick(eventId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Add to Calendar (Android) (event_count)"
        ),
        metadata = mapOf(
            "eventId" to eventId
        )
    )

    /**
     * Like the other event-scoped clicks, the id is stored exactly as passed in, so an empty
     * eventId still produces an entry with an empty value.
     */
    class ShareEventClick(eventId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Share Event (Android) (event_count)"
        ),
        metadata = mapOf(
            "eventId" to eventId
        )
    )

    class ReportEventClick(eventId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Report Event (Android) (event_count)"
        ),
        metadata = mapOf(
            "eventId" to eventId
        )
    )

    /**
     * First of the order-scoped events: these put their id under "orderId" rather than "eventId",
     * so grouping by eventId will not pick them up.
     */
    class ManageOrderClick(orderId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Manage Order (Android) (event_count)"
        ),
        metadata = mapOf(
            "orderId" to orderId
        )
    )

    /**
     * An object rather than a class because it takes no id; every use shares this one instance and
     * its empty metadata map.
     */
    object AddToWalletClick : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Add to Wallet (Android) (event_count)"
        ),
        metadata = emptyMap()
    )

    /**
     * The organizer id is stored under "creatorId". FollowOrganizerClick uses the same key, but
     * OrganizerPageClick does not.
     */
    class ContactOrganizerClick(organizerId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Contact Organizer (Android) (event_count)"
        ),
        metadata = mapOf(
            "creatorId" to organizerId
        )
    )

    /**
     * The action records what is being done, not the current state: an organizer already
     * followed logs "Unfollow", otherwise "Follow". Both land under different actions of the same
     * page group and area.
     */
    class FollowOrganizerClick(isCurrentlyFollowed: Boolean, organizerId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - ${if (isCurrentlyFollowed) "Unfollow" else "Follow"} (Android) (event_count)"
        ),
        metadata = mapOf(
            "creatorId" to organizerId
        )
    )

    /**
     * The action records the click as an attempt; it says nothing about whether a refund was
     * actually made.
     */
    class RequestARefundAttemptClick(orderId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Request Refund Attempt (Android) (event_count)"
        ),
        metadata = mapOf(
            "orderId" to orderId
        )
    )

    /**
     * Together with the next two events, this gives separate attempt, aborted and confirmed
     * actions that all use the same orderId key, so the three counts can be compared for one
     * order.
     */
    class CancelFreeOrderClick(orderId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Cancel Order Attempt (Android) (event_count)"
        ),
        metadata = mapOf(
            "orderId" to orderId
        )
    )

    class CancelFreeOrderAbortClick(orderId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Cancel Order Aborted (Android) (event_count)"
        ),
        metadata = mapOf(
            "orderId" to orderId
        )
    )

    class CancelFreeOrderConfirmationClick(orderId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Cancel Order Confirmed (Android) (event_count)"
        ),
        metadata = mapOf(
            "orderId" to orderId
        )
    )

    /**
     * Has no metadata, so a send cannot be tied to an event or order from this log entry alone.
     */
    object SendTicketClick : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Send Ticket (Android) (event_count)"
        ),
        metadata = emptyMap()
    )

    /**
     * The organizer id goes under "organizerId" here, whereas ContactOrganizerClick and
     * FollowOrganizerClick store the same kind of id under "creatorId".
     */
    class OrganizerPageClick(organizerId: String) : TicketsSendingExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = "Tickets",
            area = "Ticket Details",
            action = "Click - Organizer Page (Android) (event_count)"
        ),
        metadata = mapOf(
            "organizerId" to organizerId
        )
    )
}
