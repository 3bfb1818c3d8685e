/*
 * An attendee in the ticket list, with id, name and email.
 */
package com.obvilio.tickets.list.models

data class Attendee(
    val id: String,
    val name: String,
    val email: String,
)
