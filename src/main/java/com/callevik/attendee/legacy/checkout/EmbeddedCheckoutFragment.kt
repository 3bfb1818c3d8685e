package com.callevik.attendee.legacy.checkout

/**
 * File-level state, shared by every instance in the process.
 */
private var shownErrorPanel = false

// Captures the numeric order id in checkout URLs
private val ORDER_ID_DETECTOR = Regex("/orders/(\\d+)/")
