/*
 * Carries out the ticket-details screen's outgoing navigation. It opens other screens through
 * their screen builders, or hands the work to shared calendar, map, passbook and shortcut helpers.
 * Context and activity are captured once at construction, so the binding belongs to one attached
 * fragment and its activity. Most targets open with the context, while the organizer profile and
 * the home-screen shortcut use the activity. Passbook work runs in the injected coroutine scope.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.TicketDetailsExternalNavigation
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
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.platform.models.PassbookEntry
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.SharedShortcutUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TicketDetailsExternalNavigationBinding(
    fragment: Fragment,
    private val addToCalendar: AddToCalendar,
    private val openMap: OpenOnMaps,
    private val addToPassbook: AddToPassbook,
    private val openTickets: MyTicketsScreenBuilder,
    private val getWebHost: GetWebHost,
    private val scope: CoroutineScope,
) : TicketDetailsExternalNavigation {
    /**
     * requireContext and requireActivity throw if the fragment is detached, so construction fails
     * at once rather than keeping nulls.
     */
    private val context: Context = fragment.requireContext()
    private val activity: FragmentActivity = fragment.requireActivity()

    override fun toReportEvent(eventId: String, analyticsCategory: AnalyticsCategory) {
        ReportFragment.screenBuilder(
            eventId = eventId,
            category = analyticsCategory,
        ).open(context)
    }

    override fun toPassbook(eventId: String, barcode: String) {
        // This call returns before the entry is added, because the web host is fetched and the
        // entry added inside the launched coroutine, once per call.
        scope.launch {
            val entry = PassbookEntry(eventId, barcode, getWebHost.invoke(), "")
            addToPassbook.add(entry)
        }
    }

    override fun toAddEventInCalendar(event: TicketEvent) {
        addToCalendar.schedule(event.toScheduleable())
    }

    override fun toEventInMap(event: TicketEvent) {
        // When an event has no venue, or its venue converts to no browsable value, no map is
        // opened.
        event.venue?.toBrowsable()?.let { openMap.open(it) }
    }

    override fun toTicketsView() {
        openTickets.get().openAsMainView(context)
    }

    /**
     * The category is always REFUND_REQUEST, and free is passed through from the caller unchanged.
     */
    override fun toRefundForm(eventId: String, orderId: String, free: Boolean) {
        RefundFormFragment.screenBuilder(
            analyticsCategory = AnalyticsCategory.REFUND_REQUEST,
            eventId = eventId,
            orderId = orderId,
            free = free,
        ).open(context)
    }

    override fun toEventDetail(event: TicketEvent) {
        EventDetailFragment.screenBuilder(event.id).open(context)
    }

    @Suppress("DEPRECATION")
    override fun toOrganizerProfile(organizer: TicketEventOrganizer) {
        // The profile type's enum name is lowercased, so USER becomes user and ORGANIZATION
        // becomes organization. This screen opens with the activity rather than the context.
        InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
            profileId = organizer.id,
            profileType = organizer.profileType.name.lowercase(),
        ).open(activity)
    }

    override fun toEventShortcutInHomeScreen(eventName: String, orderId: String) {
        SharedShortcutUtils.addToHomeScreen(
            activity as SimpleWrapperActivity,
            "com-callevik-attendee:///tickets/$orderId",
            eventName,
            R.drawable.ic_ticket_fill_24dp,
            AnalyticsCategory.TICKET_DETAILS,
        )
    }

    /**
     * Only available refund requests reach this method, and the event, order and refund ids all
     * come from the request.
     */
    override fun toRefundRequestDetail(refundRequest: RefundRequest.Available) {
        val refundId = refundRequest.refundId
        val orderId = refundRequest.orderId

        val screenBuilder = RefundDetailsFragment.screenBuilder(
            eventId = refundRequest.eventId,
            orderId = orderId,
            refundId = refundId,
        )
        screenBuilder.open(context)
    }

    override fun toContactOrganizer(analyticsCategory: AnalyticsCategory, eventId: String, organizerId: String) {
        InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
            category = analyticsCategory,
            event = eventId,
            profile = organizerId,
        ).open(context)
    }

    override fun navigateBack() {
        // The back press goes through the activity's back dispatcher inside runOnUI, so the
        // registered back callbacks handle it as they would a user back press.
        runOnUI { activity.onBackPressedDispatcher.onBackPressed() }
    }

    override fun goToOnlineEvent(digitalContentUrl: String?) {
        // A null URL returns from the method during argument evaluation, before any builder
        // exists, so nothing opens. The title is read from resources through the captured context.
        val screenBuilder = DigitalContentFragment.screenBuilder(
            category = AnalyticsCategory.TICKET_DETAILS,
            title = context.getString(R.string.digital_content_title),
            url = digitalContentUrl ?: return,
        )
        screenBuilder.open(context)
    }
}
