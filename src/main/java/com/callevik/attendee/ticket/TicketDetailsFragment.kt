/*
 * Declares private key strings, a one-day span in milliseconds and a ticket link prefix.
 */
package com.callevik.attendee.ticket

private const val EVENT_ID = "event_id"

private const val ONE_DAY = (1000 * 60 * 60 * 24)

private const val ORDER_ID = "order_id"

private const val TICKET_URL = "com-callevik-attendee:///tickets/"
