package com.callevik.android.features.tickets.lists.ui.presentation.navigation

import android.content.Context

/**
 * Navigation targets outside the ticket list; each one opens its screen from the given Context.
 */
interface TicketListExternalNavigation {

    fun navigateToSearch(context: Context)

    fun navigateToLogin(context: Context)

    fun navigateToFindMyTickets(context: Context)

    fun navigateToTicketDetail(context: Context, orderId: String, eventId: String)
}
