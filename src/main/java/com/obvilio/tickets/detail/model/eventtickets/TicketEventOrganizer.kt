/*
 * An event's organizer, a user or an organization; every field except id and profileType may be
 * null.
 */
package com.obvilio.tickets.detail.model.eventtickets

data class TicketEventOrganizer(
    val id: String,
    val url: String?,
    val profileType: TicketEventOrganizerType,
    val imageUrl: String?,
    val name: String?,
    val summary: String?,
    val numSaves: Int?,
    val numFollowers: Int?,
    val isFollowedByYou: Boolean?,
)
