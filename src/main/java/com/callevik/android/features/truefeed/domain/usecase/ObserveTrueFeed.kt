/*
 * Builds the home feed as a flow of Either values. Guests get city-browse buckets; logged-in users
 * get recommendation buckets joined with city-browse buckets. In both cases plain event buckets
 * are turned into signal-extended ones. The bucket flow is then combined with one-shot seasonal
 * and nightlife banner flows that put banners in front, filtered by the organizer and collection
 * flags, wrapped in TrueFeed, and its NetworkFailure values are mapped to ObserveTrueFeedFailure.
 * A Left passes through every stage unchanged until that last mapping.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.experiment.AdsInBasedOnRecentSearchesExperiment
import com.callevik.android.features.truefeed.domain.model.TrueFeed
import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.EventSignalExtended
import com.callevik.android.features.truefeed.domain.model.common.EventsSignalExtended
import com.callevik.android.features.truefeed.domain.model.common.FeedSection
import com.callevik.android.features.truefeed.domain.model.common.UserInterestType
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.features.truefeed.domain.model.common.WeekendBucket
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.map
import com.callevik.android.language.core.map2
import com.callevik.android.language.core.mapLeft
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.nightlifebanner.domain.featureflag.IsNightlifeBannerEnabled
import com.callevik.platform.logger.Logger

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class ObserveTrueFeed @Inject constructor(
    private val trueFeedRecommendationsRepository: RecommendationsRepository,
    private val cityBrowseRepository: CityBrowseRepository,
    private val isOrganizerBucketsEnabled: IsOrganizerBucketsEnabled,
    private val getSeasonalBanner: GetSeasonalBanner,
    private val isSeasonalBannerEnabled: IsSeasonalBannerEnabled,
    private val isEditorialCollectionsEnabled: IsEditorialCollectionsEnabled,
    private val isUserInterestsEnabled: IsUserInterestsEnabled,
    private val isEventInterestControlEnabled: IsEventInterestControlEnabled,
    private val logger: Logger,
    private val getNightlifeBanner: GetNightlifeBanner,
    private val isNightlifeBannerEnabled: IsNightlifeBannerEnabled,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
    private val adsInBasedOnRecentSearchesExperiment: AdsInBasedOnRecentSearchesExperiment,
) {
    /**
     * Stage order sets the final layout: the nightlife banner is added after seasonal ordering, so
     * in the test variant with a weekend bucket the result is nightlife banner, weekend chip,
     * seasonal banner, rest. The filters run last, so they see banners and chips too.
     */
    suspend operator fun invoke(
        feedLocation: FeedLocation,
        userState: UserState,
        isUserInWeekendGuideExperiment: Boolean,
    ):
        Flow<Either<ObserveTrueFeedFailure, TrueFeed>> = getBuckets(
        feedLocation,
        userState,
        isUserInWeekendGuideExperiment,
    )
        .combineSeasonalBannerAndBuckets(feedLocation, isUserInWeekendGuideExperiment)
        .combineNightlifeBanner(feedLocation)
        .filterOrganizerBuckets()
        .filterEditorialCollections()
        .convertToTrueFeed()
        .mapFailuresToUseCaseFailures()

    /**
     * combine emits nothing until both flows have emitted once, so the feed waits for the banner
     * lookup. The banner flow emits a single list, and each later bucket emission reuses it.
     */
    private fun Flow<Either<NetworkFailure, List<FeedSection>>>.combineSeasonalBannerAndBuckets(
        feedLocation: FeedLocation,
        isUserInWeekendGuideExperiment: Boolean,
    ):
        Flow<Either<NetworkFailure, List<FeedSection>>> =
        this.combine(
            fetchSeasonalBannerFlow(feedLocation),
        ) { currentBuckets, seasonalBanner ->
            currentBuckets.map { buckets ->
                orderBuckets(buckets, seasonalBanner, isUserInWeekendGuideExperiment)
            }
        }

    /**
     * In the control variant of the weekend-guide-android experiment,
     * we just return the original order of buckets with the seasonal banner at the beginning.
     * In the test variant, when a weekend bucket exists, we move the weekend guide chip to the beginning as follows:
     * Weekend Guide Chip, Seasonal Banner, Remaining Buckets.
     */
    private fun orderBuckets(
        buckets: List<FeedSection>,
        seasonalBanner: List<FeedSection>,
        isUserInWeekendGuideExperiment: Boolean,
    ): List<FeedSection> {
        // The flag is fixed per invoke call, but this check and the log run again on every
        // combined emission.
        if (isUserInWeekendGuideExperiment) {
            logger.d(
                "ObserveTrueFeed",
                "User is enrolled in test variant of weekend_guide_android experiment",
            )

            // Every Bucket with this key goes into weekendBucket, so only the first becomes a chip
            // and any others with the same key are left out of the result.
            val (weekendBucket, restOfBuckets) = buckets.partition {
                it is Bucket && it.key == "user_weekend_inperson_events"
            }
            val weekendChip = if (weekendBucket.isNotEmpty()) {
                val firstBucket = weekendBucket[0] as Bucket
                // This returns null unless the content was already converted to
                // EventsSignalExtendedBucket by updateEvents. The bucket is then dropped by
                // listOfNotNull and is also absent from restOfBuckets. Example: buckets [A, W, B]
                // and banner [S] give [chip(W), S, A, B], or [S, A, B] when W has other content.
                createWeekendBucket(firstBucket)
            } else {
                // With no weekend bucket the order is the same as in the control variant.
                return seasonalBanner + buckets
            }
            return listOfNotNull(weekendChip) + seasonalBanner + restOfBuckets
        } else {
            logger.d(
                "ObserveTrueFeed",
                "User is enrolled in control variant of weekend_guide_android experiment",
            )
            return seasonalBanner + buckets
        }
    }

    /**
     * The nightlife banner is put in front of everything that seasonal ordering produced, so it
     * becomes the first section whenever it exists.
     */
    private fun Flow<Either<NetworkFailure, List<FeedSection>>>.combineNightlifeBanner(
        feedLocation: FeedLocation,
    ): Flow<Either<NetworkFailure, List<FeedSection>>> =
        this.combine(
            fetchNightlifeBannerFlow(feedLocation),
        ) { buckets, nightlifeBanner ->
            buckets.map { orderBucketsWithNightlifeBanner(it, nightlifeBanner) }
        }

    private fun orderBucketsWithNightlifeBanner(
        buckets: List<FeedSection>,
        nightlifeBanner: List<FeedSection>,
    ): List<FeedSection> =
        nightlifeBanner + buckets

    private fun createWeekendBucket(bucket: Bucket): WeekendBucket? {
        val eventsBucket = bucket.content as? BucketContent.EventsSignalExtendedBucket
        return eventsBucket?.events?.items?.let {
            WeekendBucket(
                name = bucket.name,
                key = bucket.key,
                events = it,
            )
        }
    }

    /**
     * Emits exactly one list. Only PlaceIdSearch looks a banner up. A Left from getSeasonalBanner
     * and a null Right value both become an empty list, so a banner failure never turns the feed
     * into a failure.
     */
    private fun fetchSeasonalBannerFlow(feedLocation: FeedLocation): Flow<List<FeedSection>> =
        flow {
            if (!isSeasonalBannerEnabled()) {
                emit(emptyList())
                return@flow
            }

            val banner: List<FeedSection> = when (feedLocation) {
                is FeedLocation.LocationSearch,
                is FeedLocation.OnlineSearch,
                -> {
                    emptyList()
                }

                is FeedLocation.PlaceIdSearch -> {
                    getSeasonalBanner(feedLocation.placeId).let { seasonalBannerResult ->
                        when (seasonalBannerResult) {
                            is Either.Left -> emptyList()
                            is Either.Right -> listOfNotNull(seasonalBannerResult.value)
                        }
                    }
                }
            }

            emit(banner)
        }

    /**
     * Same shape as the seasonal banner flow: a single emission, an empty list when the flag is
     * off or for non-place searches, and lookup failures swallowed into an empty list.
     */
    private fun fetchNightlifeBannerFlow(feedLocation: FeedLocation): Flow<List<FeedSection>> =
        flow {
            if (!isNightlifeBannerEnabled()) {
                emit(emptyList())
                return@flow
            }

            val banner: List<FeedSection> = when (feedLocation) {
                is FeedLocation.LocationSearch,
                is FeedLocation.OnlineSearch,
                -> {
                    emptyList()
                }

                is FeedLocation.PlaceIdSearch -> {
                    getNightlifeBanner(feedLocation.placeId).let { seasonalBannerResult ->
                        when (seasonalBannerResult) {
                            is Either.Left -> emptyList()
                            is Either.Right -> listOfNotNull(seasonalBannerResult.value)
                        }
                    }
                }
            }

            emit(banner)
        }

    // Guest user: City Browse buckets
    // Logged in user: True Feed recommendations and City Browse buckets
    private suspend fun getBuckets(
        feedLocation: FeedLocation,
        userState: UserState,
        isUserInWeekendGuideExperiment: Boolean,
    ): Flow<Either<NetworkFailure, List<FeedSection>>> = when (userState) {
        UserState.Guest -> fetchGuestFeed(feedLocation)
        is UserState.LoggedIn -> fetchLoggedInFeed(feedLocation, isUserInWeekendGuideExperiment)
    }

    /**
     * shouldRequestAds is read once when the flow is built. updateEvents already runs inside the
     * merge, so the later updateEventBuckets pass finds no plain EventsBucket left and leaves
     * those buckets as they are.
     */
    private suspend fun fetchLoggedInFeed(
        feedLocation: FeedLocation,
        isUserInWeekendGuideExperiment: Boolean,
    ) = trueFeedRecommendationsRepository
        .getRecommendationsBuckets(
            feedLocation,
            isUserInWeekendGuideExperiment,
            shouldRequestAds = adsInBasedOnRecentSearchesExperiment.invoke(),
        )
        .mergeRecommendationsWithCityBrowse(feedLocation, true)
        .updateEventBuckets(true)

    /**
     * updateEvents with userLoggedIn false lets a popular_events bucket get the LOGGED_OUT
     * interest type.
     */
    private suspend fun fetchGuestFeed(feedLocation: FeedLocation) =
        cityBrowseRepository
            .getCityBrowseBuckets(
                feedLocation = feedLocation,
                recentSearches = getPreviousSearchKeywords().map { it.keyword },
            )
            .updateEventBuckets(false)

    /**
     * The lambda receives the section list from a Right, so only successful results are wrapped.
     */
    private fun Flow<Either<NetworkFailure, List<FeedSection>>>.convertToTrueFeed(): Flow<Either<NetworkFailure, TrueFeed>> =
        map { sections ->
            TrueFeed(sections)
        }

    private fun Flow<Either<NetworkFailure, List<Bucket>>>.updateEventBuckets(
        userLoggedIn: Boolean,
    ): Flow<Either<NetworkFailure, List<Bucket>>> = map { bucketList ->
        updateEvents(bucketList, userLoggedIn)
    }

    /**
     * The flag is checked per section on every emission. Non-Bucket sections such as banners cast
     * to null, and null is not an OrganizersBucket, so they are always kept.
     */
    private fun Flow<Either<NetworkFailure, List<FeedSection>>>.filterOrganizerBuckets(): Flow<Either<NetworkFailure, List<FeedSection>>> =
        map { sections ->
            sections.filter { bucket ->
                isOrganizerBucketsEnabled() || (bucket as? Bucket)?.content !is BucketContent.OrganizersBucket
            }
        }

    /**
     * Same rule as the organizer filter: banners and other non-Bucket sections always pass, and
     * collection buckets pass only while the flag is on.
     */
    private fun Flow<Either<NetworkFailure, List<FeedSection>>>.filterEditorialCollections(): Flow<Either<NetworkFailure, List<FeedSection>>> =
        map { sections ->
            sections.filter { bucket ->
                isEditorialCollectionsEnabled() || (bucket as? Bucket)?.content !is BucketContent.CollectionBucket
            }
        }

    /**
     * The previous search keywords are fetched once, when this combined flow is built. The two
     * results are merged with recommendation buckets first, and updateEvents runs on the joined
     * list on every emission of either flow.
     */
    private suspend fun Flow<Either<NetworkFailure, List<Bucket>>>.mergeRecommendationsWithCityBrowse(
        feedLocation: FeedLocation,
        userLoggedIn: Boolean,
    ): Flow<Either<NetworkFailure, List<Bucket>>> = this.combine(
        cityBrowseRepository
            .getCityBrowseBuckets(
                feedLocation = feedLocation,
                recentSearches = getPreviousSearchKeywords().map { it.keyword },
            ),
    ) { recommendationBucketsResult, cityBrowseBucketsResult ->
        recommendationBucketsResult.map2(cityBrowseBucketsResult) { recommendationBuckets, cityBrowseBuckets ->
            updateEvents(
                buckets = (recommendationBuckets + cityBrowseBuckets),
                userLoggedIn = userLoggedIn,
            )
        }
    }

    /**
     * Only the message of the network failure is kept in the Default failure.
     */
    private fun <T> Flow<Either<NetworkFailure, T>>.mapFailuresToUseCaseFailures(): Flow<Either<ObserveTrueFeedFailure, T>> =
        mapLeft { observeTrueFeedFailure -> ObserveTrueFeedFailure.Default(observeTrueFeedFailure.message) }

    // Need to update EventsBucket to hold SignalExtendedEvent(to have cta) and user interests
    // signalExtended takes event and Signal as params
    internal fun updateEvents(
        buckets: List<Bucket>,
        userLoggedIn: Boolean,
    ): List<Bucket> = buckets.map { bucket ->
        bucket.copy(
            name = bucket.name,
            content = when (val content = bucket.content) {
                is BucketContent.EventsBucket -> {
                    // The interest type is written into the plain events first, so
                    // eventsBucketSignalExtended can copy it. The bucket source comes from the
                    // original events.
                    eventsBucketSignalExtended(
                        content.copy(
                            events = content.events.copy(
                                userInterestType = determineUserInterestTypeForEventBucket(
                                    userLoggedIn = userLoggedIn,
                                    key = bucket.key,
                                ),
                            ),
                        ),
                        content.events.bucketSource,
                    )
                }

                else -> {
                    // All other content passes unchanged, including buckets that an earlier pass
                    // already converted, which makes a second call harmless.
                    bucket.content
                }
            },
        )
    }

    /**
     * Each event keeps its own eventSignal. The right action is OVERFLOW only when interest
     * control is on and the bucket came from RECOMMENDATIONS. A city-browse event gets SHARE even
     * with the flag on.
     */
    private fun eventsBucketSignalExtended(
        content: BucketContent.EventsBucket,
        bucketSource: BucketSource,
    ): BucketContent.EventsSignalExtendedBucket = BucketContent.EventsSignalExtendedBucket(
        EventsSignalExtended(
            bucketSource = bucketSource,
            items = content.events.items.map { event ->
                EventSignalExtended(
                    event = event,
                    signal = event.eventSignal,
                    rightAction = if (isEventInterestControlEnabled() &&
                        bucketSource == BucketSource.RECOMMENDATIONS
                    ) {
                        EventCardModel.Action.OVERFLOW
                    } else {
                        EventCardModel.Action.SHARE
                    },
                )
            },
            userInterestType = content.events.userInterestType,
        ),
    )

    /**
     * Branches are checked in order, so a disabled flag gives NONE for every key. Example: a
     * logged-in user with key popular_events gets NONE, a guest with the same key gets LOGGED_OUT,
     * and a null key gets NONE in every branch.
     */
    private fun determineUserInterestTypeForEventBucket(userLoggedIn: Boolean, key: String?): UserInterestType =
        when {
            !isUserInterestsEnabled() -> UserInterestType.NONE
            userLoggedIn -> when (key) {
                "user_interests_inperson_events" -> UserInterestType.LOGGED_IN
                else -> UserInterestType.NONE
            }

            else -> when (key) {
                "popular_events" -> UserInterestType.LOGGED_OUT
                else -> UserInterestType.NONE
            }
        }

    companion object
}
