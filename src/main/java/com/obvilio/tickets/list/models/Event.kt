/*
 * An event as the ticket list shows it, with organizer, venue, refund policy and digital content.
 */
package com.obvilio.tickets.list.models

data class Event(
    val id: String,
    val name: String,
    val summary: String,
    val url: String,
    val online: Boolean,
    val free: Boolean,
    val image: String,
    val organizer: Organizer,
    val venue: Venue,
    val refundPolicy: RefundPolicy,
    val digitalContent: DigitalContent,
)
