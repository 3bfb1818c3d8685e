package com.callevik.attendee.legacy.analytics

/**
 * Retrieves information about the current session with Heap.
 */
interface GetHeapAnalyticsSessionInfo {
    /**
     * Each call builds a fresh snapshot, so ids read once may go stale later in the session.
     */
    operator fun invoke(): com.callevik.attendee.legacy.analytics.HeapAnalyticsSessionInfo
}
