/*
 * Declares file-private id keys, a tickets URI prefix and a one-day span.
 */
package com.callevik.attendee.legacy.ticket

private const val EVENT_ID = "event_id"
private const val ORDER_ID = "order_id"
private const val TICKET_URL = "com-callevik-attendee:///tickets/"
/**
 * 24 × 60 × 60 × 1000, a day in milliseconds, typed as Int.
 */
private const val ONE_DAY = 86400000
