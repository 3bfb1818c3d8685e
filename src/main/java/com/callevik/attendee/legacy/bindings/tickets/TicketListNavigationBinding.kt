/*
 * Carries out the outward navigation from the ticket list. Ticket details and search open as
 * screens, and login opens as the main view with the my-tickets screen attached as its next
 * screen. Finding tickets opens a URL from resources in a Chrome custom tab. Hilt builds the class
 * through the secondary constructor.
 */
package com.callevik.attendee.legacy.bindings.tickets

import android.content.Context
import android.content.res.Resources

import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation
import com.callevik.attendee.R
import com.callevik.attendee.legacy.login.SplitLoginTicketsFragment
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.attendee.legacy.ticket.TicketDetailsScreenBuilder
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Only the application Resources are kept, not a Context, so each method that opens something
 * needs the caller's Context.
 */
class TicketListNavigationBinding(
    private val resources: Resources,
    private val ticketDetailsScreenBuilder: TicketDetailsScreenBuilder,
    private val openMyTickets: MyTicketsScreenBuilder
) : TicketListExternalNavigation {

    /**
     * Hilt uses this constructor and passes the application Context, whose resources then back the
     * primary constructor.
     */
    @Inject constructor(
        @ApplicationContext context: Context,
        ticketDetailsScreenBuilder: TicketDetailsScreenBuilder,
        openMyTickets: MyTicketsScreenBuilder
    ) : this(context.resources, ticketDetailsScreenBuilder, openMyTickets)

    override fun navigateToTicketDetail(context: Context, orderId: String, eventId: String) {
        // The builder takes the event id before the order id, which is the reverse of this
        // method's parameter order.
        ticketDetailsScreenBuilder.invoke(eventId, orderId).open(context)
    }

    override fun navigateToLogin(context: Context) {
        // The my-tickets screen is passed as a one-element list under the next_screen extra.
        ScreenBuilder(SplitLoginTicketsFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.TICKETS)
            .putExtra("next_screen", arrayListOf(openMyTickets.get()))
            .openAsMainView(context)
    }

    override fun navigateToFindMyTickets(context: Context) {
        // The URL is resolved with the application's resources, not those of the Context that is
        // passed in.
        val url = resources.getString(R.string.find_my_tickets_url)
        openUrlInChromeCustomTab(context, url, false)
    }

    override fun navigateToSearch(context: Context) {
        SearchFragment.screenBuilder(false, false).openAsMainView(context)
    }
}
