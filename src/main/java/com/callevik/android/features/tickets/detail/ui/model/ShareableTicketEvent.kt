package com.callevik.android.features.tickets.detail.ui.model

/**
 * The information that needs to be displayed on a shareable ticket that is about the event.
 * @property name event name
 */
data class ShareableTicketEvent(
    val name: String,
    val imageUrl: String?,
    val address: String?,
    val isOnline: Boolean,
    val date: String?
)
