package com.callevik.attendee.legacy.analytics

/**
 * Contains information about the identifiers for tracking the current session with Heap.
 */
data class HeapAnalyticsSessionInfo(
    val heapSessionId: String?,  // Heap session identifier
    val heapUserId: String?,  // Heap user identifier
)
