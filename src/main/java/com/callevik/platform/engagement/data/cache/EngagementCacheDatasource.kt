/*
 * Contract for deduplicating tracked events, where a single call both checks for an event and
 * records it.
 */
package com.callevik.platform.engagement.data.cache

import com.callevik.platform.engagement.ui.model.EventTrackingMetadata

interface EngagementCacheDatasource {
    suspend fun checkEventAlreadySentElseStore(eventTrackingMetadata: EventTrackingMetadata): Boolean
}
