/*
 * Holds the shared analytics ParamId for a data collection's id, reachable without an instance.
 */
package com.callevik.attendee.legacy.collection

import com.callevik.android.analytics.analytics.ParamId

class CollectionEventsAnalyticsParamId {
    companion object {
        val DataCollectionId = ParamId("data-collection-id")
    }
}
