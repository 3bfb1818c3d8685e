/*
 * Holds a ticket's index together with the total count.
 */
package com.callevik.android.features.tickets.detail.ui.model

data class TicketIndex(
    val index: Int,
    val total: Int
)
