/*
 * Contract for loading city-browse buckets, each call giving a flow that emits either a network
 * failure or a list of buckets.
 */
package com.callevik.android.features.truefeed.domain.repository

import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.flow.Flow

interface CityBrowseRepository {
    /**
     * Overload without arguments; the other one takes a location and recent searches.
     */
    fun getCityBrowseBuckets(): Flow<Either<NetworkFailure, List<Bucket>>>
    /**
     * recentSearches may be empty.
     */
    fun getCityBrowseBuckets(
        feedLocation: FeedLocation,
        recentSearches: List<String>,
    ): Flow<Either<NetworkFailure, List<Bucket>>>
}
