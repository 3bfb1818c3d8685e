/*
 * Fetches city-browse buckets for a location and recent searches, tracks the raw result, combines
 * it with the live bookmark map and maps each DTO to domain buckets flagged as bookmarked. Every
 * mapped result is also pushed into a shared flow. The no-argument getter exposes that flow to
 * observers that do not start the request themselves. Network failures pass through as Left values
 * without analytics or mapping.
 */
package com.callevik.android.features.truefeed.data.repository

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseDto
import com.callevik.android.features.truefeed.data.utilities.getKeyMinsForAnalytics
import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAction
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAnalyticsEvent
import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.feature.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class CityBrowseRepositoryImpl(
    private val cityBrowseNetworkDatasource: CityBrowseNetworkDatasource,
    private val bookmarksRepository: BookmarksRepository,
    private val isEditorialCollectionsEnabled: IsEditorialCollectionsEnabled,
    private val analytics: Analytics,
    private val develytics: Develytics,
) : CityBrowseRepository {

    /**
     * Default MutableSharedFlow with no replay and no buffer. A collector that joins late misses
     * earlier lists, and emits made while there are no subscribers are dropped.
     */
    private val _cityBrowseBuckets = MutableSharedFlow<Either<NetworkFailure, List<Bucket>>>()

    /**
     * Emits only while some caller is collecting the parameterised overload; collecting this flow
     * alone never triggers a network request.
     */
    override fun getCityBrowseBuckets(): Flow<Either<NetworkFailure, List<Bucket>>> =
        _cityBrowseBuckets

    /**
     * Cold flow: every collection re-reads the editorial flag and calls the network once. After
     * that, each bookmark change re-emits the same response remapped; for example, bookmarking an
     * event yields a second list with that item flagged.
     */
    override fun getCityBrowseBuckets(
        feedLocation: FeedLocation,
        recentSearches: List<String>,
    ) = flow {
        val cityBrowseSearchPostBodyDto = feedLocation.toCityBrowseSearchPostBodyDto(
            isEditorialCollectionsEnabled = isEditorialCollectionsEnabled(),
            recentSearches = recentSearches,
        )
        // The datasource returns an Either, so a failure reaches the chain below as a Left value.
        emit(cityBrowseNetworkDatasource.getCityBrowse(cityBrowseSearchPostBodyDto))
    }
        .trackBucketsRetrieved()
        .mergeWithBookmarks()
        .onEach { _cityBrowseBuckets.emit(it) }

    /**
     *  Maps data from the network layer to data suitable for consumption by the rest of the app.
     */
    private fun mapToDomain(
        either: Either<NetworkFailure, CityBrowseDto>,
        bookmarks: Map<BookmarkType, Set<String>>,
    ): Either<NetworkFailure, List<Bucket>> =
        when (either) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> Either.Right(
                value = either.value.buckets.filterNotNull().map { bucketDto ->
                    bucketDto.toDomain(
                        bucketSource = BucketSource.CITY_BROWSE,
                        isBookmarked = { type, id -> bookmarks[type]?.contains(id) ?: false },
                        onMappingError = {
                            develytics.trackError(com.callevik.android.analytics.develytics.Error.Parsing("error-mapping-event", Feature.Feed, it))
                        },
                    )
                },
            )
        }

    /**
     * Either.map runs its block only on Right, so the event fires once per successful fetch.
     * Because it sits before combine, bookmark changes do not re-send it.
     */
    private fun Flow<Either<NetworkFailure, CityBrowseDto>>.trackBucketsRetrieved() =
        onEach { either ->
            either.map { dto ->
                analytics.trackEvent(
                    TrueFeedAnalyticsEvent(
                        action = TrueFeedAction.BucketRetrieved,
                        label = dto.buckets.getKeyMinsForAnalytics(),
                    ),
                )
            }
        }

    /**
     * combine waits for both the response and a first bookmark map before emitting, then remaps on
     * each new value from either side. A bookmark type missing from the map counts as not
     * bookmarked.
     */
    private fun Flow<Either<NetworkFailure, CityBrowseDto>>.mergeWithBookmarks() =
        this.combine(bookmarksRepository.observeBookmarks()) { either, bookmarksMap ->
            mapToDomain(either, bookmarksMap)
        }
}
