/*
 * Builds the analytics events the ticket details screen reports, with one subclass per user
 * action. Each subclass fixes its TicketDetailsAction, maps its constructor arguments onto the
 * shared label and value, and builds its params list once during construction. In every subclass
 * but ContactOrganizerAttempt that list is a single eventId parameter. The base class supplies the
 * fixed ticket-details category and returns that list from params(), so a caller only has to
 * construct the right subclass.
 */
package com.callevik.attendee.legacy.ticket.compose.data.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * Analytics events for Ticket Details
 */
sealed class TicketDetailsAnalyticsEvent(
    override val action: TicketDetailsAction,
    override val label: String? = null,
    override val value: Long? = null
) : Event {

    /**
     * Every event in this hierarchy reports under the same category, and the getter returns the
     * same singleton on each read.
     */
    override val category: Analytics.Category
        get() = TicketDetailsCategory

    /**
     * Returns the abstract params property, so each subclass's list, built once in its
     * initializer, is reused on every call.
     */
    override fun params(): List<Param> = params

    /**
     * Re-declaring label and value as override vals stores them again in the subclass, and the
     * same values also go to the base constructor, so both copies agree.
     */
    class ViewEventDetail(
        override val label: String? = null,
        override val value: Long? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewEventDetail,
        label = label,
        value = value,
    ) {
        /**
         * Built when the object is constructed, as one Param keyed EventId that holds eventId.
         */
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class ViewMap(
        override val label: String? = null,
        override val value: Long? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewMap,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The label is not taken from the caller. It is "online" when isOnlineEvent is true and null
     * otherwise, so ShareTicket(isOnlineEvent = false, eventId = "e1") carries a null label.
     */
    class ShareTicket(
        value: Long? = null,
        isOnlineEvent: Boolean,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
            action = TicketDetailsAction.ShareTicket,
            label = when {
                isOnlineEvent -> "online"
                else -> null
            },
            value = value
        ) {
        // Overrides value with the same argument already passed to the base, so both copies match.
        override val value: Long? = value
        override val params: List<Param> =
            listOf(Param(id = TicketDetailsAnalyticsParamId.EventId, value = eventId))
    }

    class AddToCalendar(
        override val label: String? = null,
        override val value: Long? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.AddToCalendar,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The organizer name, which may be null, becomes the label, and eventId still goes into
     * params.
     */
    class ViewOrganizer(
        override val value: Long? = null,
        organizerName: String?,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewOrganizer,
        label = organizerName,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * This is the one event keyed by OrganizerId rather than EventId. organizerId is also used as
     * the label, so it is reported twice.
     */
    class ContactOrganizerAttempt(
        override val value: Long? = null,
        organizerId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ContactOrganizerAttempt,
        label = organizerId,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.OrganizerId,
                value = organizerId
            )
        )
    }

    /**
     * From here on value comes before label in the parameter list, so positional calls must follow
     * this order. Named arguments avoid swapping them.
     */
    class RefundRequestAttempt(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.RefundRequestAttempt,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The refund request status string, or null, is passed through as the label.
     */
    class ViewRefundDetail(
        override val value: Long? = null,
        refundRequestStatus: String?,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewRefundDetail,
        label = refundRequestStatus,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class ViewDigitalLinksPage(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewDigitalLinksPage,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * Reported under the action name TicketNav.
     */
    class TicketsScroll(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.TicketsScroll,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The three free-order cancellation events share one shape and differ only in their action,
     * and so in the reported name.
     */
    class CancelFreeOrderAttempt(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.CancelFreeOrderAttempt,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class CancelFreeOrderAborted(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.CancelFreeOrderAborted,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * Reported under the action name CancelledOrder.
     */
    class CancelFreeOrderSuccess(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.CancelFreeOrderSuccess,
        label = label,
        value = value,
    ) {
        override val params: List<Param> = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * Declared abstract so every subclass must supply its list. Subclasses assign it in their own
     * initializers, so it is unset while the base constructor runs, and base initialization must
     * not read it.
     */
    abstract val params: List<Param>
}
