/*
 * Contract for a callable returning the current Heap analytics session info.
 */
package com.callevik.attendee.analytics

interface GetHeapAnalyticsSessionInfo {
    operator fun invoke(): HeapAnalyticsSessionInfo
}
