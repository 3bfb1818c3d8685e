/*
 * Maps each event that the cache datasource does not report as already sent into a request body
 * and hands it to the queue manager. It discards the queue manager's result, so callers learn
 * nothing about enqueue or send outcomes.
 */
package com.callevik.platform.engagement.data.repository

import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource
import com.callevik.platform.engagement.data.mappers.EngagementMapper
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.repository.EngagementRepository

internal class EngagementRepositoryImpl(
    private val engagementQueueManager: EngagementQueueManager,
    private val engagementCacheDatasource: EngagementCacheDatasource,
    private val engagementMapper: EngagementMapper
) : EngagementRepository {
    override suspend fun logEngagement(eventTrackingMetadata: EventTrackingMetadata) {
        // If it's already present in the cache, don't send it
        val shouldNotSend = engagementCacheDatasource.checkEventAlreadySentElseStore(
            eventTrackingMetadata
        )
        // A true result returns before mapping, so the event is neither built nor queued.
        if (shouldNotSend)  return

        val engagementRequestBody = engagementMapper.map(eventTrackingMetadata)

        // The result is ignored
        engagementQueueManager.logEngagement(engagementRequestBody)
    }
}
