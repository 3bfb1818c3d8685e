package com.callevik.android.features.tickets.lists.ui.presentation.navigation

import android.content.Context

/**
 * Navigation targets outside the ticket list; login is the only one that takes no Context.
 */
interface TicketListExternalNavigation {

    fun navigateToSearch(context: Context)

    fun navigateToLogin()

    fun navigateToFindMyTickets(context: Context)

    fun navigateToTicketDetail(context: Context, orderId: String, eventId: String)
}
