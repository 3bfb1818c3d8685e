/*
 * Contract for recommendation buckets: each load is a flow of either a network failure or buckets,
 * and single events can be removed by id.
 */
package com.callevik.android.features.truefeed.domain.repository

import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.flow.Flow

interface RecommendationsRepository {
    fun getRecommendationBuckets(): Flow<Either<NetworkFailure, List<Bucket>>>
    suspend fun removeEvent(eventId: String)
    /**
     * The name differs from the no-argument method by one letter.
     */
    fun getRecommendationsBuckets(
        feedLocation: FeedLocation,
        shouldSendTimezone: Boolean,
        shouldRequestAds: Boolean,
    ): Flow<Either<NetworkFailure, List<Bucket>>>
}
