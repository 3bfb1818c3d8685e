/*
 * Builds the personalized recommendations feed as a cold flow. It fetches recommendations for a
 * location together with previous searches and viewed events, then trims each bucket, logs
 * analytics, strips events the user removed, drops empty buckets and maps the result to domain
 * buckets with bookmark flags. Removed ids are kept in a mutable list and mirrored into a
 * StateFlow, and bookmarks come from the bookmarks repository; both are joined with combine, so a
 * change in either re-runs the later steps without a new network call. Each result is also emitted
 * to a shared flow, which other callers observe through getRecommendationBuckets.
 */
package com.callevik.android.features.truefeed.data.repository

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketContentDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationsDto
import com.callevik.android.features.truefeed.data.utilities.getKeyMinsForAnalytics
import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAction
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAnalyticsEvent
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Holds per-instance removal state, so every feed built by this instance shares the same
 * removed-id list.
 */
internal class RecommendationsRepositoryImpl(
    private val recommendationsNetworkDatasource: RecommendationsNetworkDatasource,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
    private val getPreviousEventsViewed: GetPreviousEventsViewed,
    private val bookmarksRepository: BookmarksRepository,
    private val analytics: Analytics,
    private val develytics: Develytics
) : RecommendationsRepository {

    /**
     * Holds the ids passed to removeEvent since the last call to getRecommendationsBuckets, in
     * call order; duplicates are kept.
     */
    private val removedEventIds = mutableListOf<String>()
    /**
     * The StateFlow copy of removedEventIds that the removeEvents step combines with, so each new
     * list makes the latest DTO be filtered again.
     */
    private val observeRemoveEvent = MutableStateFlow<List<String>>(emptyList())
    /**
     * Has no replay and no buffer, so a value only reaches collectors subscribed at the moment it
     * is emitted.
     */
    private val _recommendationBuckets =
        MutableSharedFlow<Either<NetworkFailure, List<Bucket>>>()

    /**
     * Yields results only while some caller is collecting the flow returned by
     * getRecommendationsBuckets, and never repeats past values to late subscribers.
     */
    override fun getRecommendationBuckets(): Flow<Either<NetworkFailure, List<Bucket>>> =
        _recommendationBuckets

    override fun getRecommendationsBuckets(
        feedLocation: FeedLocation,
        shouldSendTimezone: Boolean,
        shouldRequestAds: Boolean
    ): Flow<Either<NetworkFailure, List<Bucket>>> {
        // Both this list and the ids published to observeRemoveEvent are cleared here, so a
        // refresh starts with no removed events.
        removedEventIds.clear()
        observeRemoveEvent.value = emptyList()
        // The fetch runs once per collection, and every stage below it runs only when that
        // collection happens.
        return flow {
                val previousSearchKeyWords = getPreviousSearchKeywords().map { it.keyword }
                val previousEventsViewed = getPreviousEventsViewed().map { it.eventId }
                val recommendationParams =
                    feedLocation.toRecommendationsParametersDto(
                        previousSearches = previousSearchKeyWords,
                        previousEventViews = previousEventsViewed
                    )
                // The datasource's Either is emitted unchanged, so a network failure flows down as
                // a Left through every stage.
                emit(
                    recommendationsNetworkDatasource.getRecommendations(
                        recommendationParams,
                        shouldSendTimezone,
                        shouldRequestAds
                    )
                )
            }
            .filterTopItemsFromEachBucket()
            .trackBucketsRetrieved()
            .removeEvents()
            .filterEmptyBuckets()
            .mergeRecommendationsWithEventBookmarks()
            .onEach {
                // Emit suspends until current subscribers of the shared flow accept the value,
                // which holds back the caller's own collection until then.
                _recommendationBuckets.emit(it)
            }
    }

    override suspend fun removeEvent(eventId: String) {
        removedEventIds.add(eventId)
        // A copy of the list is published because putting the same mutable list in again would
        // equal the current value, and the StateFlow would not emit.
        observeRemoveEvent.update { removedEventIds.toList() }
    }

    /**
     * A Left is rewrapped with the same failure; for a Right, null buckets are dropped and each
     * remaining bucket is mapped with a bookmark lookup.
     */
    private fun mapToDomain(
        either: Either<NetworkFailure, RecommendationsDto>,
        bookmarks: Map<BookmarkType, Set<String>>
    ): Either<NetworkFailure, List<Bucket>> =
        when (either) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right ->
                Either.Right(
                    either.value.buckets
                        .filterNotNull()
                        .map {
                            // The bookmark lookup answers false when the map has no entry for the
                            // type, so unknown types count as not bookmarked.
                            it.toDomain(
                                BucketSource.RECOMMENDATIONS,
                                { type, id -> bookmarks[type]?.contains(id) ?: false },
                                {
                                    develytics.trackError(
                                        Error.Parsing(
                                            "error-mapping-event",
                                            Feature.Feed,
                                            it
                                        )
                                    )
                                }
                            )
                        }
                )
        }

    private fun Flow<Either<NetworkFailure, RecommendationsDto>>.trackBucketsRetrieved():
        Flow<Either<NetworkFailure, RecommendationsDto>> {
        // Runs after trimming, so the logged buckets are the capped, non-null ones; failures and
        // empty results send no event.
        return onEach { either ->
            if (either is Either.Right && either.value.buckets.isNotEmpty()) {
                analytics.trackEvent(
                    TrueFeedAnalyticsEvent(
                        TrueFeedAction.PersonalizedBucketRetrieved,
                        either.value.buckets.getKeyMinsForAnalytics()
                    )
                )
            }
        }
    }

    private fun Flow<Either<NetworkFailure, RecommendationsDto>>
    .mergeRecommendationsWithEventBookmarks(): Flow<Either<NetworkFailure, List<Bucket>>> {
        // Combine waits for the first bookmark value, then maps the latest DTO again on each
        // bookmark change, so bookmark flags update without refetching.
        return combine(bookmarksRepository.observeBookmarks(), ::mapToDomain)
    }

    private fun RecommendationsDto.removeEvents(eventIds: List<String>): RecommendationsDto {
        // A null bucket maps to null here, and filterNotNull drops it from the list.
        return copy(buckets = buckets.removeEvents(eventIds).filterNotNull())
    }

    private fun List<BucketDto?>.removeEvents(eventIds: List<String>): List<BucketDto?> {
        return map { it.removeEvents(eventIds) }
    }

    private fun BucketDto?.removeEvents(eventIds: List<String>): BucketDto? {
        return this?.copy(content = this.content.removeEvents(eventIds))
    }

    private fun BucketContentDto.removeEvents(eventIds: List<String>): BucketContentDto {
        return when (this) {
            is BucketContentDto.EventsBucketDto -> {
                // Only event buckets are filtered; organizer and collection buckets pass through
                // unchanged.
                copy(events = events.filter { it.id !in eventIds })
            }
            is BucketContentDto.OrganizersBucketDto -> this
            is BucketContentDto.CollectionBucketDto -> this
        }
    }

    // Re-applies the removed events every time the list of removed ids changes
    private fun Flow<Either<NetworkFailure, RecommendationsDto>>.removeEvents():
        Flow<Either<NetworkFailure, RecommendationsDto>> {
        // Runs after trimming, so removing events never pulls in further ones. A bucket of 12
        // events is first cut to 10, and removing one of those leaves 9.
        return this.combine(observeRemoveEvent) { either, removeList ->
            when (either) {
                is Either.Left -> either
                is Either.Right -> Either.Right(either.value.removeEvents(removeList))
            }
        }
    }

    private fun Flow<Either<NetworkFailure, RecommendationsDto>>
    .filterEmptyBuckets(): Flow<Either<NetworkFailure, RecommendationsDto>> {
        // The lambda gets the successful DTO and the result stays an Either, so failures pass
        // through.
        return this.map { recommendationsDto -> recommendationsDto.filterEmptyBuckets() }
    }

    private fun RecommendationsDto.filterEmptyBuckets(): RecommendationsDto {
        // A null bucket yields null, which is not false, so null buckets are dropped along with
        // empty ones. This step follows removeEvents, so a bucket whose events were all removed
        // disappears.
        return copy(
            buckets = buckets.filter { it?.content?.isEmpty() == false }
        )
    }

    private fun Flow<Either<NetworkFailure, RecommendationsDto>>
    .filterTopItemsFromEachBucket(): Flow<Either<NetworkFailure, RecommendationsDto>> {
        // Runs first on the network result, before analytics and removal see the buckets.
        return this.map { recommendationsDto -> recommendationsDto.filterTopItemsFromEachBucket() }
    }

    private fun RecommendationsDto.filterTopItemsFromEachBucket(): RecommendationsDto {
        // Null buckets are dropped here, which is why the later stages see only non-null buckets.
        return copy(buckets = buckets.filterTopItemsFromEachBucket().filterNotNull())
    }

    private fun List<BucketDto?>.filterTopItemsFromEachBucket(): List<BucketDto?> {
        return map { it.filterTopItemsFromEachBucket() }
    }

    private fun BucketDto?.filterTopItemsFromEachBucket(): BucketDto? {
        return this?.copy(content = this.content.filterTopItemsFromEachBucket())
    }

    // Keeps at most 10 events and 20 organizer profiles per bucket
    private fun BucketContentDto.filterTopItemsFromEachBucket(): BucketContentDto {
        return when (this) {
            is BucketContentDto.EventsBucketDto -> {
                // Take keeps list order, so the cap keeps the first ten events the server sent.
                copy(events = events.take(10))
            }
            is BucketContentDto.OrganizersBucketDto -> {
                copy(profiles = profiles.take(20))
            }
            is BucketContentDto.CollectionBucketDto -> this
        }
    }
}
