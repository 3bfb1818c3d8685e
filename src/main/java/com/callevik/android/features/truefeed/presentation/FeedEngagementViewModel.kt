/*
 * Tracks click and impression engagement for the home feed's events. Init starts a pipeline that
 * follows the selected location and user state, puts recommendations (for logged-in users only)
 * ahead of the city browse buckets, and stores one EventMetadata per event in a single flat list.
 * Each store also clears the set of positions already reported. Track events carry a position that
 * indexes this flat list. When the tracking flag is on, the matching metadata is logged as
 * EventTrackingMetadata along with an experiment metric, and each impression position is logged at
 * most once per feed emission.
 */
package com.callevik.android.features.truefeed.presentation

import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.truefeed.domain.experiment.metrics.HomeFeedExperimentsEvents
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.features.truefeed.domain.usecase.ObserveCityBrowse
import com.callevik.android.features.truefeed.domain.usecase.ObserveRecommendations
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState
import com.callevik.android.features.truefeed.presentation.contract.FeedEngagementEvent
import com.callevik.android.features.truefeed.presentation.contract.FeedEngagementState
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.right
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementHomeSubInterface
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EventMetadata
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Holds eventMetadata, the flat list of metadata for every event in the feed, and positions, the
 * flat indexes already reported as impressions; the feed pipeline writes both, and the track
 * handlers read them.
 */
@HiltViewModel
class FeedEngagementViewModel @Inject constructor(
    private val isEventTrackingSearchEnabled: IsEventTrackingSearchEnabled,
    private val logEngagement: LogEngagement,
    private val observeCityBrowse: ObserveCityBrowse,
    private val observeRecommendations: ObserveRecommendations,
    private val observeUserState: ObserveUserState,
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val experimentLogger: ExperimentLogger,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<FeedEngagementState, FeedEngagementEvent, Any>(
    initialState = FeedEngagementState(),
    dispatcher = dispatcher
) {

    /**
     * Dispatches each contract event; track events depend on Init having filled eventMetadata,
     * otherwise their lookups find nothing.
     */
    override suspend fun handleEvent(event: FeedEngagementEvent) {
        when (event) {
            is FeedEngagementEvent.TrackClickEvent -> handleTrackClickEvent(event)
            is FeedEngagementEvent.TrackImpressionEvent -> handleTrackImpressionEvent(event)
            is FeedEngagementEvent.Init -> init()
        }
    }

    /**
     * Starts the feed collection in viewModelScope, where it keeps running until that scope is
     * cancelled.
     */
    private fun init() {
        listenToCityBrowseChanges(
            observeCityBrowse,
            observeRecommendations,
            observeUserState,
            observeUserSelectedLocation
        )
    }

    private fun handleTrackClickEvent(event: FeedEngagementEvent.TrackClickEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled()) {
                // getOrNull turns an out-of-range position into a no-op, so no engagement is
                // logged for it.
                state.value.eventMetadata.getOrNull(event.position)?.let {
                    logEngagement(createEventTrackingMetadata(EngagementAction.CLICK, it))
                }

                // The experiment metric is sent whenever the flag is on, even when no metadata
                // matched the position.
                experimentLogger(HomeFeedExperimentsEvents.HomepageClick.metric)
            }
        }
    }

    private fun handleTrackImpressionEvent(event: FeedEngagementEvent.TrackImpressionEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled()) {

                // Each position is only reported once
                if (event.position in state.value.positions) {
                    return@launch
                }

                state.value.eventMetadata.getOrNull(event.position)?.let {
                    logEngagement(createEventTrackingMetadata(EngagementAction.IMPRESSION, it))
                }

                // The position is recorded after logging; the pipeline clears this list whenever
                // it stores new metadata, so a refreshed feed reports its impressions again.
                state { copy(positions = positions + event.position) }
                experimentLogger(HomeFeedExperimentsEvents.HomepageImpression.metric)
            }
        }
    }

    /**
     * Turns each bucket into a pair of its key and its event items, keeping one entry per bucket
     * so list indexes still match bucket order.
     */
    private fun parseBuckets(buckets: Flow<List<Bucket>>) = buckets
        .map { bucketList ->
            bucketList.map { bucket ->
                if (bucket.content is BucketContent.EventsBucket) {
                    // A null key becomes an empty string, which then becomes the
                    // EngagementHomeSubInterface value for that bucket's events.
                    Pair(bucket.key ?: "", (bucket.content as BucketContent.EventsBucket).events.items)
                } else {
                    // Non-event buckets become empty placeholders; they add no metadata but still
                    // take up a bucket index, so later buckets keep their section rank.
                    Pair("", emptyList<Event>())
                }
            }
        }

    private fun listenToCityBrowseChanges(
        observeCityBrowse: ObserveCityBrowse,
        observeRecommendations: ObserveRecommendations,
        observeUserState: ObserveUserState,
        observeUserSelectedLocation: ObserveUserSelectedLocation,
        scope: CoroutineScope = viewModelScope,
    ) {
        scope.launch {
            // Any change of selected location or user state restarts the pipeline below; the inner
            // collect is cancelled, so a later user state is handled as soon as it arrives.
            observeUserSelectedLocation().combine(observeUserState()) { _, userState -> userState }
                .collectLatest { userState ->
                    val recommendations: Flow<Either<NetworkFailure, List<Bucket>>> =
                        when (userState) {
                            // Guests get a single empty success, so the merge yields city browse
                            // buckets only; because zip ends when either flow ends, only the first
                            // city browse emission is paired.
                            UserState.Guest -> flow { emit(emptyList<Bucket>().right()) }
                            is UserState.LoggedIn -> observeRecommendations()
                        }

                    // Failed results are dropped by the filter, so the stored metadata stays as it
                    // was until a successful emission arrives.
                    parseBuckets(
                        mergeWithRecommendations(
                            cityBrowse = observeCityBrowse(),
                            observeRecommendations = recommendations
                        )
                            .filter { it.isRight() }
                            .mapNotNull { it.getOrNull() }
                    ).collect { buckets ->
                        state { copy(positions = emptyList(), eventMetadata = parseEvents(buckets)) }
                    }
                }
        }
    }

    // Recommendations are placed before the city browse buckets; a failed recommendations call counts as empty
    private fun mergeWithRecommendations(
        cityBrowse: Flow<Either<NetworkFailure, List<Bucket>>>,
        observeRecommendations: Flow<Either<NetworkFailure, List<Bucket>>>
    ): Flow<Either<NetworkFailure, List<Bucket>>> =
        cityBrowse.zip(observeRecommendations) { cityBrowseEither, recommendationsEither ->
            when (cityBrowseEither) {
                is Either.Left -> Either.Left(cityBrowseEither.value)
                is Either.Right -> {
                    val cityBrowsePreviousList = cityBrowseEither.value

                    val recommendationList = when (recommendationsEither) {
                        is Either.Left -> emptyList()
                        is Either.Right -> recommendationsEither.value
                    }

                    // For example, with 2 recommendation buckets and 3 city browse buckets, the
                    // city browse buckets end up at bucket indexes 2 to 4.
                    val cityBrowseList = recommendationList + cityBrowsePreviousList
                    Either.Right(cityBrowseList)
                }
            }
        }

    /**
     * Maps stored metadata onto the logging model: rank becomes pageRank, the bucket index becomes
     * sectionRank, and the screen is always FEED.
     */
    private fun createEventTrackingMetadata(
        action: EngagementAction,
        eventMetadata: EventMetadata,
    ): EventTrackingMetadata {
        return EventTrackingMetadata(eventId = eventMetadata.eventId,
            engagementScreen = EngagementScreens.FEED,
            subInterface = eventMetadata.subInterface,
            pageRank = eventMetadata.rank,
            absoluteRank = eventMetadata.absoluteRank,
            sectionRank = eventMetadata.position,
            engagementType = action,
            pageNumber = eventMetadata.page,
            adId = eventMetadata.adId,
            placementId = eventMetadata.placementId,
            campaignId = eventMetadata.campaignId)
    }

    /**
     * Builds one metadata list per bucket and then flattens them, so a track event's position
     * counts events across all buckets in order, while each entry's own position holds its bucket
     * index.
     */
    private fun parseEvents(
        eventBuckets: List<Pair<String, List<Event>>>
    ): List<EventMetadata> = buildList {
        eventBuckets.forEachIndexed { bucketIndex, section ->
            val bucketKey = section.first
            val events = section.second

            add(
                buildList {
                    // Counters restart for each bucket and are incremented before use, so the
                    // first event in a bucket gets rank 1.
                    var absoluteEventRank = 0
                    var organicEventRank = 0
                    var sponsorEventRank = 0

                    events.forEach { event ->
                        absoluteEventRank++

                        // Sponsored and organic events are ranked separately
                        val eventRank = if (event.adsMetadata != null) {
                            // For example, the events [organic, sponsored, organic] get absolute
                            // ranks 1, 2 and 3, and ranks 1, 1 and 2.
                            sponsorEventRank++
                            sponsorEventRank
                        } else {
                            organicEventRank++
                            organicEventRank
                        }

                        add(parseEventMetadata(
                            event = event,
                            position = bucketIndex,
                            rank = eventRank,
                            absoluteRank = absoluteEventRank,
                            subInterface = EngagementHomeSubInterface(bucketKey)
                        ))
                    }
                }
            )
        }
    }.flatten()

    /**
     * The page is always 1, and the ad, campaign and placement ids stay null for events without
     * adsMetadata.
     */
    private fun parseEventMetadata(
        event: Event,
        position: Int,
        rank: Int,
        absoluteRank: Int,
        subInterface: EngagementHomeSubInterface
    ): EventMetadata {
        val adsMetadata = event.adsMetadata
        return EventMetadata(
            eventId = event.id,
            position = position,
            page = 1,
            absoluteRank = absoluteRank,
            rank = rank,
            adId = adsMetadata?.adId,
            campaignId = adsMetadata?.campaignId,
            placementId = adsMetadata?.placementId,
            displayName = event.name,
            subInterface = subInterface
        )
    }

    companion object

}
