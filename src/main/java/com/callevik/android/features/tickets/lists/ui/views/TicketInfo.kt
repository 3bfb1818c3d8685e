/*
 * Plain holder of one ticket's display fields; onClicked defaults to doing nothing.
 */
package com.callevik.android.features.tickets.lists.ui.views

class TicketInfo(
    val title: String,
    val date: String,
    val image: String,
    val numberOfTickets: Int,
    val actionRequired: Boolean,
    val past: Boolean,
    val onClicked: () -> Unit = {},
)
