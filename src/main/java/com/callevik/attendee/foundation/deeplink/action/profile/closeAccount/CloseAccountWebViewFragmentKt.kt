package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount

/**
 * Caps total close-account page loads, so a 500 gets one retry.
 */
internal const val MAX_REQUEST_RETRIES: Int = 2
