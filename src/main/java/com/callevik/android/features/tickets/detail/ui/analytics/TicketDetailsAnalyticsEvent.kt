/*
 * Builds the analytics events for the ticket details screen. Each subclass fixes its action from
 * TicketDetailsAction, hands label and value to the base constructor, and builds its own Param
 * list. The base adds the shared TicketDetailsCategory and returns that list from params(). Most
 * events carry the event id as their only param, but ContactOrganizerAttempt carries the organizer
 * id instead.
 */
package com.callevik.android.features.tickets.detail.ui.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * Subclasses either redeclare label and value as overrides holding the same values they pass here,
 * or map a differently named argument onto label, as in ViewOrganizer, ViewRefundDetail and
 * ContactOrganizerAttempt.
 */
internal sealed class TicketDetailsAnalyticsEvent(
    override val action: TicketDetailsAction,
    override val label: String?,
    override val value: Long?
) : Event {

    /**
     * This is a getter, so every subclass reports the same category object.
     */
    override val category: Analytics.Category
        get() = TicketDetailsCategory

    /**
     * params() only returns the abstract property. Each subclass builds that list once, when the
     * event is constructed, so the ids inside it are fixed from then on.
     */
    override fun params(): List<Param> = params

    abstract val params: List<Param>

    /**
     * eventId has no default and comes after arguments that do. A call that gives only the event
     * id must therefore name it, for example ViewEventDetail(eventId = "42"). That call yields a
     * null label, a null value and one EventId param.
     */
    class ViewEventDetail(
        override val label: String? = null,
        override val value: Long? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewEventDetail,
        label = label,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class AddToCalendar(
        override val label: String? = null,
        override val value: Long? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.AddToCalendar,
        label = label,
        value = value
    ) {
        override val params = listOf(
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
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The label is the organizer name and may be null, so the event can be sent without a name
     * while still carrying the eventId param.
     */
    class ViewOrganizer(
        override val value: Long? = null,
        organizerName: String?,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewOrganizer,
        label = organizerName,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * From here on value comes before label in the parameter list, so positional calls differ from
     * the classes above.
     */
    class ViewDigitalLinksPage(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewDigitalLinksPage,
        label = label,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The three cancel events send the same eventId param. Only their actions tell attempt,
     * success and abort apart.
     */
    class CancelFreeOrderAttempt(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.CancelFreeOrderAttempt,
        label = label,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class CancelFreeOrderSuccess(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.CancelFreeOrderSuccess,
        label = label,
        value = value
    ) {
        override val params = listOf(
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
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    /**
     * The label is the refund request status string, passed on as given with no mapping.
     */
    class ViewRefundDetail(
        override val value: Long? = null,
        refundRequestStatus: String?,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ViewRefundDetail,
        label = refundRequestStatus,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }

    class RefundRequestAttempt(
        override val value: Long? = null,
        override val label: String? = null,
        eventId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.RefundRequestAttempt,
        label = label,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.EventId,
                value = eventId
            )
        )
    }
    /**
     * The organizer id is sent twice, once as the label and once as the OrganizerId param. This is
     * the only event here with no eventId param.
     */
    class ContactOrganizerAttempt(
        override val value: Long? = null,
        organizerId: String
    ) : TicketDetailsAnalyticsEvent(
        action = TicketDetailsAction.ContactOrganizerAttempt,
        label = organizerId,
        value = value
    ) {
        override val params = listOf(
            Param(
                id = TicketDetailsAnalyticsParamId.OrganizerId,
                value = organizerId
            )
        )
    }
}
