/*
 * Defines the custom-scheme URI prefix shared by ticket addresses.
 */
package com.callevik.attendee.legacy.ticket.compose.data

internal const val TICKET_URL = "com-callevik-attendee:///tickets/"
