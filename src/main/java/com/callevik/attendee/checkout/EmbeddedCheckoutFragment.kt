/*
 * Declares the embedded checkout string keys and a mutable flag for the error panel, visible
 * across the module.
 */
package com.callevik.attendee.checkout

const val PAYPAL_DELAY_YES = "paypal_delay=yes"
private const val EVENT_ID = "destinationEventId"
private const val EMBEDDED_URL = "ticketUrl"
internal var shownErrorPanel = false
