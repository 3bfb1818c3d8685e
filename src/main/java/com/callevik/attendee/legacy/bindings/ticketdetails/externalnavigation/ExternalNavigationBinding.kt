/*
 * Implements ExternalNavigation for the ticket detail screen. Most requests build a legacy screen
 * through its screenBuilder and open it with the fragment's context. Calendar, map and passbook
 * requests go to the injected AddToCalendar, OpenOnMaps and AddToPassbook helpers. The shortcut,
 * organizer-profile and back requests use the host activity instead. Context and activity are
 * captured once when the binding is built and are reused by every method.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation

import androidx.fragment.app.Fragment
import com.obvilio.tickets.detail.model.TicketEvent
import com.obvilio.tickets.detail.model.TicketEventOrganizer
import com.callevik.android.features.eventdetail.presentation.EventDetailFragment
import com.callevik.android.shared.bindings.share.toBrowsable
import com.callevik.android.shared.bindings.share.toScheduleable
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.attendee.R
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.legacy.refund.RefundDetailsFragment
import com.callevik.attendee.legacy.refund.RefundFormFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.ticket.DigitalContentFragment
import com.callevik.attendee.legacy.ticket.TicketsFragment
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.presentation.navigation.ExternalNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsCategory.REFUND_REQUEST
import com.callevik.legacy.common.analytics.AnalyticsCategory.TICKET_DETAILS
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.platform.models.PassbookEntry
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.SharedShortcutUtils

/**
 * Routes ticket detail navigation requests to legacy screens and system actions.
 */
internal class ExternalNavigationBinding(
    fragment: Fragment,
    private val addToCalendar: AddToCalendar,
    private val openMap: OpenOnMaps,
    private val addToPassbook: AddToPassbook,
) : ExternalNavigation {
    /**
     * requireContext and requireActivity throw if the fragment is not attached. Because these run
     * as property initializers, the binding must be constructed while the fragment is attached,
     * and it keeps these references for its whole lifetime.
     */
    private val context = fragment.requireContext()
    private val activity = fragment.requireActivity()

    override fun toReportEvent(eventId: String, analyticsCategory: AnalyticsCategory) {
        ReportFragment.screenBuilder(
            eventId = eventId,
            analyticsCategory = analyticsCategory,
        ).open(context)
    }

    override fun toPassbook(eventId: String, barcode: String) {
        addToPassbook.add(PassbookEntry(eventId, barcode))
    }

    override fun toAddEventInCalendar(event: TicketEvent) {
        // The ticket event is converted to the calendar helper's input type before scheduling.
        addToCalendar.schedule(event.toScheduleable())
    }

    override fun toEventInMap(event: TicketEvent) {
        // If the event has no venue, or the venue cannot be converted, the request does nothing
        // and shows no error.
        event.venue?.toBrowsable()?.let {
            openMap.open(it)
        }
    }

    override fun toTicketsView() {
        TicketsFragment.screenBuilder().openAsMainView(context)
    }

    override fun toRefundForm(eventId: String, orderId: String) {
        RefundFormFragment.screenBuilder(
            analyticsCategory = REFUND_REQUEST,
            eventId = eventId,
            orderId = orderId,
        ).open(context)
    }

    override fun toEventDetail(event: TicketEvent) {
        EventDetailFragment.screenBuilder(event.id).open(context)
    }

    override fun toOrganizerProfile(organizer: TicketEventOrganizer) {
        // Unlike the other screens, the organizer profile is opened with the activity rather than
        // the context, and the organizer's profileType is passed along with its id.
        InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
            organizerId = organizer.id,
            profileType = organizer.profileType,
        ).open(activity)
    }

    override fun toEventShortcutInHomeScreen(eventName: String, orderId: String) {
        // The cast throws ClassCastException if the host activity is not a SimpleWrapperActivity.
        // The shortcut's deep link points at this order's ticket page, and the event name becomes
        // its label.
        SharedShortcutUtils.addToHomeScreen(
            activity = activity as SimpleWrapperActivity,
            intentUrl = "com-callevik-attendee:///tickets/$orderId",
            shortLabel = eventName,
            iconId = R.drawable.ic_ticket_fill_24dp,
            analyticsCategory = TICKET_DETAILS,
        )
    }

    override fun toRefundRequestDetail(refundRequest: RefundRequest.Available) {
        // The with scope supplies eventId, orderId and refundId from the Available refund request.
        with(refundRequest) {
            RefundDetailsFragment.screenBuilder(
                eventId = eventId,
                orderId = orderId,
                refundId = refundId,
            ).open(context)
        }
    }

    override fun toContactOrganizer(analyticsCategory: AnalyticsCategory, eventId: String, organizerId: String) {
        InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
            analyticsCategory = analyticsCategory,
            eventId = eventId,
            organizerId = organizerId,
        ).open(context)
    }

    override fun navigateBack() {
        // Going through OnBackPressedDispatcher lets any registered back callbacks handle the
        // press first. The call is wrapped in runOnUI because the dispatcher's onBackPressed is
        // meant for the main thread.
        runOnUI { activity.onBackPressedDispatcher.onBackPressed() }
    }

    override fun goToOnlineEvent(digitalContentUrl: String) {
        // The digital content title is resolved from a string resource via the context, so it
        // follows the device locale.
        DigitalContentFragment.screenBuilder(
            analyticsCategory = TICKET_DETAILS,
            title = context.getString(R.string.digital_content_title),
            url = digitalContentUrl,
        ).open(context)
    }
}
