package com.callevik.attendee.legacy.checkout

/**
 * File-level state, shared by every instance in the process.
 */
internal var shownErrorPanel = false

// Captures the numeric order id in checkout URLs
internal val ORDER_ID_DETECTOR = Regex("/orders/(\\d+)/")
