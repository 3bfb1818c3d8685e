/*
 * Remembers tracked events in memory so that repeats can be skipped. The membership check and the
 * insert run under one lock on the list, so two concurrent calls with the same event cannot both
 * be told it is new.
 */
package com.callevik.platform.engagement.data.cache

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata

import java.util.Collections

class EngagementCacheDatasourceImpl(
    private val develytics: Develytics,
    initialCache: List<EventTrackingMetadata> = listOf(),
) : EngagementCacheDatasource {
    /**
     * Copies the initial events into a new list, so later inserts never modify the caller's list.
     */
    private val cachedEvents: MutableList<EventTrackingMetadata> =
        Collections.synchronizedList(initialCache.toMutableList())

    override suspend fun checkEventAlreadySentElseStore(eventTrackingMetadata: EventTrackingMetadata): Boolean {
        // Returns true if the event was already cached, otherwise stores it and returns false
        return synchronized(cachedEvents) {
            if (cachedEvents.contains(eventTrackingMetadata)) {
                true
            } else {
                try {
                    cachedEvents.add(eventTrackingMetadata)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    develytics.trackError(
                        Error.Unknown(
                            name = "EngagementCacheError",
                            feature = Feature.Unclaimed(),
                            throwable = e,
                        ),
                    )
                }
                // False is returned even if the insert failed and was only logged.
                false
            }
        }
    }
}
