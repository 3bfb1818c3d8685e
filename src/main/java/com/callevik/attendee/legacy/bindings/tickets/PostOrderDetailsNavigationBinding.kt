/*
 * Carries out the outward navigation from the ticket details screen. Each override does one of two
 * things: it builds a legacy screen through a screenBuilder and opens it with the caller's
 * Context, or it hands off to an injected use case for maps, calendar, passbook or share sheets.
 * Methods that open screens need a Context from the caller, and those that go to a use case take
 * none. Only saveToPassbook is asynchronous.
 */
package com.callevik.attendee.legacy.bindings.tickets

import android.content.Context

import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.R
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.legacy.refund.RefundDetailsFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.ticket.DigitalContentFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.models.NavigableVenue
import com.callevik.platform.models.PassbookEntry
import com.callevik.platform.models.SchedulableEvent
import com.callevik.shared.utilities.ScreenBuilder

import com.callevik.android.di.MainScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The coroutine scope is injected with the MainScope qualifier and is used only for the passbook
 * save.
 */
class PostOrderDetailsNavigationBinding @Inject constructor(
    private val addToCalendar: AddToCalendar,
    private val addToPassbook: AddToPassbook,
    private val openOnMaps: OpenOnMaps,
    private val openTicketShareSheet: OpenTicketShareSheet,
    private val openEventShareSheet: OpenShareSheet,
    private val getWebHost: GetWebHost,
    @MainScope private val scope: CoroutineScope,
) : PostOrderDetailsNavigation {

    /**
     * The contact screen is tagged with the TICKET_DETAILS analytics category and receives the
     * event and organizer exactly as passed.
     */
    override fun contactOrganizer(context: Context, event: String, organizer: String) {
        InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
            AnalyticsCategory.TICKET_DETAILS,
            event,
            organizer
        ).open(context)
    }

    override fun openEventDetail(context: Context, id: String) {
        EventDetailFragment.screenBuilder(id).open(context)
    }

    override fun openNavigation(venue: NavigableVenue.Browsable) {
        openOnMaps.open(venue)
    }

    /**
     * The screen title comes from a string resource, resolved through the caller's Context, so it
     * follows that Context's locale.
     */
    override fun openOnlineEvent(context: Context, url: String) {
        DigitalContentFragment.screenBuilder(
            AnalyticsCategory.TICKET_DETAILS,
            context.getString(R.string.digital_content_title),
            url
        ).open(context)
    }

    override fun openOrganizerProfile(context: Context, organizer: String) {
        InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizer, "user").open(context)
    }

    /**
     * Only the Available refund case is accepted, which gives the screen its event, order and
     * refund id.
     */
    override fun openRefund(context: Context, request: RefundRequest.Available) {
        RefundDetailsFragment.screenBuilder(
            request.event,
            request.order,
            request.refundId
        ).open(context)
    }

    override fun shareEvent(event: ShareableEvent) {
        openEventShareSheet.invoke(event)
    }

    override fun reportEvent(context: Context, eventId: String) {
        ReportFragment.screenBuilder(eventId, AnalyticsCategory.ADMIN).open(context)
    }

    /**
     * The method returns at once, before the entry is added, and the caller gets no result or
     * error back.
     */
    override fun saveToPassbook(event: String, barcode: String) {
        // The web host is fetched inside the coroutine, so it is read when the save runs, not when
        // this method is called.
        scope.launch {
            addToPassbook.add(
                PassbookEntry(
                    event,
                    barcode,
                    getWebHost.invoke(),
                    ""
                )
            )
        }
    }

    override fun shareTicket(ticket: ShareableTicket) {
        openTicketShareSheet.invoke(ticket)
    }

    override fun addEventToCalendar(event: SchedulableEvent) {
        addToCalendar.schedule(event)
    }
}
