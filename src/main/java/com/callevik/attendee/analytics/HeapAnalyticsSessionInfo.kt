/*
 * Pairs the Heap session id and user id; either may be null.
 */
package com.callevik.attendee.analytics

data class HeapAnalyticsSessionInfo(
    val heapSessionId: String?,
    val heapUserId: String?
)
