/*
 * Drives the feed screen as an MVI view model: UI events enter through handleEvent, and each
 * handler records analytics or experiment metrics, updates TrueFeedState or emits a one-off
 * TrueFeedEffect. On Init it watches the experiment client status, and a Ready or Error status
 * starts fetchEvents. fetchEvents processes any pending location slug and then restarts feed
 * collection. That collection combines the selected location with the user state, writes the
 * location into state, turns it into a FeedLocation, marks the feed as loading and switches to the
 * newest observeTrueFeed stream, whose results become Success, Empty or Error. Two pieces of
 * mutable state live across calls: collectFeedJob, which allows one feed collector at a time, and
 * bucketScrollPositions, which gathers carousel scroll depth until SendBucketScrollMetrics sends
 * it.
 */
package com.callevik.android.features.truefeed.presentation

import androidx.lifecycle.viewModelScope
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.truefeed.domain.model.TrueFeed
import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAction
import com.callevik.android.features.truefeed.domain.tracking.affiliateCodeFeed
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAnalyticsEvent
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedEventCardClickAnalyticsEvent
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedScreen
import com.callevik.android.features.truefeed.domain.usecase.GetSearchBarExperiment
import com.callevik.android.features.truefeed.domain.usecase.GetWeekendGuideExperiment
import com.callevik.android.features.truefeed.domain.usecase.ObserveTrueFeed
import com.callevik.android.features.truefeed.domain.usecase.ObserveTrueFeedFailure
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState
import com.callevik.android.features.truefeed.domain.usecase.ProcessPendingLocationSlug
import com.callevik.android.features.truefeed.domain.usecase.RemoveEvent
import com.callevik.android.features.truefeed.domain.usecase.SendScrollDepthMetrics
import com.callevik.android.features.truefeed.domain.usecase.SetSelectedSearchFilters
import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEvent
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * The initial state shows a loading feed with no location and every experiment flag false, until
 * init and the experiment client status change them.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@HiltViewModel
class TrueFeedViewModel @Inject constructor(
    private val observeTrueFeed: ObserveTrueFeed,
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val observeUserState: ObserveUserState,
    private val logger: Logger,
    private val processPendingLocationSlug: ProcessPendingLocationSlug,
    private val removeEvent: RemoveEvent,
    private val setSelectedSearchFilters: SetSelectedSearchFilters,
    private val analytics: Analytics,
    private val experimentLogger: ExperimentLogger,
    private val sendScrollDepthMetrics: SendScrollDepthMetrics,
    private val observeExperimentClientInitializationStatus: ObserveExperimentClientInitializationStatus,
    private val getWeekendGuideExperiment: GetWeekendGuideExperiment,
    private val getSearchBarExperiment: GetSearchBarExperiment,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
    private val setAffiliateCode: SetAffiliateCode,
) : MviViewModel<TrueFeedState, TrueFeedEvent, TrueFeedEffect>(
    initialState =
        TrueFeedState(
            location = TrueFeedUserSelectedLocation.None,
            feed = Feed.Loading,
            isUserInWeekendGuideExperiment = false,
            isExperimentClientAvailable = false,
            isUserInSearchBarExperiment = false,
        ),
    dispatcher = dispatcher,
) {
    /**
     * Lazy, so the use case runs on first access and the answer is then cached for the view
     * model's life; it is first read when a logged-in user state arrives in
     * handleWeekendBucketEnrollment.
     */
    private val isUserInWeekendGuideExperiment by lazy { getWeekendGuideExperiment().shouldShowWeekendGuide }

    /**
     * Read only from fetchEvents when the experiment client is available; because it is lazy, the
     * value from that first read is reused on every later fetch.
     */
    private val isUserInSearchBarExperiment by lazy { getSearchBarExperiment().shouldShowSearchBar }

    /**
     * Holds the running feed pipeline so collectFeed can cancel it before it launches a new one;
     * without this, each Ready or Error status and each retry would leave another collector
     * writing to state.
     */
    private var collectFeedJob: Job? = null
    /**
     * Maps a bucket key to the furthest 1-based carousel position reached; values only grow, and
     * the map is never cleared here, so each send includes all buckets seen so far.
     */
    private val bucketScrollPositions = mutableMapOf<String, Int>()

    /**
     * Maps each event to one handler; only Init, Retry and DislikeEventConfirmationClicked reach
     * suspend handlers, and the rest complete without suspending.
     */
    override suspend fun handleEvent(event: TrueFeedEvent) {
        when (event) {
            is TrueFeedEvent.Init -> init()
            is TrueFeedEvent.ViewEvent ->
                navigateToEventDetail(
                    eventId = event.eventId,
                    analyticsLabel = event.analyticsLabel,
                    carouselIndex = event.carouselIndex,
                )
            is TrueFeedEvent.ViewWeekendGuideEvent ->
                handleWeekendGuideEventClicked(
                    eventId = event.eventId,
                    analyticsLabel = event.analyticsLabel,
                )
            is TrueFeedEvent.ViewOrganizer ->
                navigateToOrganizerDetails(
                    organizerId = event.organizerId,
                    analyticsLabel = event.analyticsLabel,
                )
            is TrueFeedEvent.ShareEvent -> showEventShareSheet(event = event.event)
            is TrueFeedEvent.BookmarkEvent -> handleEventBookmark(isBookmarked = event.isBookmarked)
            is TrueFeedEvent.ViewMoreEvents -> navigateToSearchResultsFromSeeMoreLink(searchParams = event.params, bucketKey = event.bucketKey)
            is TrueFeedEvent.Retry -> retry()
            // Object events are matched by identity, without is, because they carry no data.
            TrueFeedEvent.SelectLocation -> navigateToLocationPicker()
            is TrueFeedEvent.EventBucketShown -> handleEventBucketShown(event.bucketKey, event.bucketSource)
            is TrueFeedEvent.OrganizerBucketShown -> handleOrganizerBucketShown(event.bucketKey)
            is TrueFeedEvent.SeasonalBannerShown -> handleSeasonalBannerShown(event.url)
            is TrueFeedEvent.SeasonalBannerClicked -> handleSeasonalBannerClicked(event.url)
            is TrueFeedEvent.EditorialCollectionClicked -> handleEditorialCollectionClicked(event.collectionId)
            is TrueFeedEvent.EditorialCollectionShown -> handleEditorialCollectionShown(event.analyticsLabel)
            TrueFeedEvent.EndOfFeedShown -> handleEndOfFeedShown()
            TrueFeedEvent.UserInterestsClicked -> handleUserInterestsClicked()
            TrueFeedEvent.TypesOfEventsYouLikeCardClicked -> handleTypesOfEventsYouLikeCardClicked()
            is TrueFeedEvent.DislikeEventClicked -> handleDislikeEventClicked(event.event)
            is TrueFeedEvent.DislikeEventConfirmationClicked -> handleRemoveEvent(event.event.id)
            TrueFeedEvent.EventOverflowMenuClicked -> handleEventOverflowMenuClicked()
            is TrueFeedEvent.EventCarouselScrolled -> handleEventCarouselScrolled(event.bucketKey, event.scrollPosition)
            TrueFeedEvent.SendBucketScrollMetrics -> handleSendBucketScrollMetrics()
            TrueFeedEvent.SearchBarClicked -> handleSearchBarClicked()
            is TrueFeedEvent.NightlifeBannerClicked -> handleNightlifeBannerClicked(event.nightlifeBannerDeepLink)
        }
    }

    /**
     * Left becomes Feed.Error and Right becomes Success or Empty, depending on whether any
     * sections came back.
     */
    private fun handleGetTrueFeedResponse(response: Either<ObserveTrueFeedFailure, TrueFeed>) {
        when (response) {
            is Either.Left -> handleGetTrueFeedFailure(response.value)
            is Either.Right -> handleGetTrueFeedSuccess(response.value)
        }
    }

    /**
     * Sets the feed to Loading before the suspend slug call so the screen shows progress while it
     * runs; completion is called on both outcomes, so a failed slug still leads to feed collection
     * with whatever location is already stored.
     */
    private suspend fun processLocationSlug(completion: () -> Unit) {
        state { copy(feed = Feed.Loading) }
        logger.i(TAG, "Processing pending location slug")
        when (val either = processPendingLocationSlug()) {
            is Either.Left -> {
                logger.e(TAG, "Error processing the location slug: ${either.value}")
                completion()
            }

            is Either.Right -> {
                logger.i(TAG, "Finished processing the location slug.")
                completion()
            }
        }
    }

    /**
     * Sends no location or dates, only whether the current location is Online, and opens search on
     * the location step.
     */
    private fun handleSearchBarClicked() {
        analytics.trackEvent(TrueFeedAnalyticsEvent(action = TrueFeedAction.FeedSearchbarTap))
        navigateToSearchResultsFromSearchBar(
            searchParams =
                SearchParams(
                    location = null,
                    start = null,
                    end = null,
                    isOnline = state.value.location is TrueFeedUserSelectedLocation.Online,
                ),
        )
    }

    /**
     * Hands the whole accumulated map over at once; nothing here resets it, so calling this twice
     * sends the same positions again.
     */
    private fun handleSendBucketScrollMetrics() {
        sendScrollDepthMetrics.invoke(bucketScrollPositions)
    }

    /**
     * Converts the 0-based index to a 1-based position and keeps only the maximum per bucket.
     * Example: index 3 becomes 4, and a missing key counts as 1, so 4 is stored; a later index 2
     * becomes 3, which is not above 4, so 4 stays. Index 0 becomes 1 and is never stored.
     */
    private fun handleEventCarouselScrolled(
        bucketKey: String,
        eventPosition: Int,
    ) {
        val position = eventPosition.plus(1)

        if (position > 1) {
            val currentPosition = bucketScrollPositions[bucketKey] ?: 1
            if (currentPosition < position) { // only track the furthest view in the carousel for each bucket
                logger.d(TAG, "Adding scroll position to map: $bucketKey, $eventPosition")
                bucketScrollPositions[bucketKey] = position
            }
        }
    }

    /**
     * Only tracks the menu tap; the menu itself is shown by the UI.
     */
    private fun handleEventOverflowMenuClicked() {
        analytics.trackEvent(TrueFeedAnalyticsEvent(action = TrueFeedAction.EventCardMenuClicked))
    }

    /**
     * Records the screen and the feed session parameter, then collects the experiment client
     * status in viewModelScope for the view model's life. Every Ready or Error emission refetches,
     * and each refetch restarts feed collection.
     */
    private suspend fun init() {
        analytics.trackScreen(TrueFeedScreen.Feed)
        analytics.addSessionParameter(Param(TrueFeedAnalyticsParamId.feedExperiment, "TrueFeed"))
        // Both Ready and Error fetch, so the feed loads even when the experiment client fails;
        // only Ready marks the client as available, and that flag decides in fetchEvents whether
        // the search bar experiment is read.
        observeExperimentClientInitializationStatus()
            .onEach { status ->
                when (status) {
                    SdkStatus.Initializing -> {
                        state { copy(isExperimentClientAvailable = false) }
                    }

                    SdkStatus.Ready -> {
                        state { copy(isExperimentClientAvailable = true) }
                        fetchEvents()
                    }

                    SdkStatus.Error -> {
                        state { copy(isExperimentClientAvailable = false) }
                        fetchEvents()
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Every pair, None included, writes its location into state before mapping, so the location
     * shown can change while the feed stays as it was. None maps to null and is dropped, and
     * distinctUntilChanged skips a pair equal to the previous one, so such a change does not
     * reload the feed.
     */
    private fun updateStateLocationAndConvertToFeedLocation(feed: Flow<Pair<TrueFeedUserSelectedLocation, UserState>>): Flow<Pair<FeedLocation, UserState>> =
        feed
            .onEach { (selectedLocation, _) ->
                state { copy(location = selectedLocation) }
            }.mapNotNull { (selectedLocation, userState) ->
                selectedLocation.toFeedParameters()?.let { it to userState }
            }.distinctUntilChanged()

    /**
     * Each new location and user state pair resets the feed to Loading. flatMapLatest then cancels
     * the previous observeTrueFeed stream, so a late result for an old location cannot overwrite a
     * newer one, and every emission of the current stream goes through handleGetTrueFeedResponse.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeFeed(
        feed: Flow<Pair<FeedLocation, UserState>>,
    ): Flow<Either<ObserveTrueFeedFailure, TrueFeed>> =
        feed
            .onEach {
                state { copy(feed = Feed.Loading) }
            }.flatMapLatest { (feedLocation, userState) ->
                observeTrueFeed(feedLocation, userState)
            }.onEach(::handleGetTrueFeedResponse)

    /**
     * Emits the Retry effect first, then repeats the full fetch, including slug processing and
     * restarting the collector.
     */
    private suspend fun retry() {
        effect { TrueFeedEffect.Retry }
        fetchEvents()
    }

    /**
     * When the client is unavailable the search bar flag keeps its earlier value, which is false
     * until a Ready status has come in.
     */
    private suspend fun fetchEvents() {
        if (state.value.isExperimentClientAvailable) {
            state { copy(isUserInSearchBarExperiment = this@TrueFeedViewModel.isUserInSearchBarExperiment) }
        }

        processLocationSlug {
            collectFeed()
        }
    }

    /**
     * The old job is cancelled before the new pipeline is built and launched, so at most one
     * collector from here is live at a time.
     */
    private fun collectFeed() {
        collectFeedJob?.cancel()
        val userSelectedLocationAndUserState = observeUserSelectedLocationAndUserState()
        collectFeedJob =
            updateStateLocationAndConvertToFeedLocation(userSelectedLocationAndUserState)
                .let(::observeFeed)
                .launchIn(viewModelScope)
    }

    /**
     * combine waits until both flows have emitted once, then emits the latest pair whenever either
     * changes. The user state branch also updates the weekend guide flag as a side effect on each
     * emission, before the pair is formed.
     */
    private fun observeUserSelectedLocationAndUserState() =
        combine(
            observeUserSelectedLocation().onEach { location ->
                logger.i(TAG, "User selected location changed: $location")
            },
            observeUserState().onEach { userState ->
                logger.i(TAG, "User state changed: $userState")
                handleWeekendBucketEnrollment(userState)
            },
        ) { location, userState ->
            location to userState
        }

    /**
     * Guest forces the flag off, LoggedIn takes the lazily cached experiment value, and any other
     * UserState leaves the flag as it was.
     */
    private fun handleWeekendBucketEnrollment(userState: UserState) {
        if (userState == UserState.Guest) {
            state { copy(isUserInWeekendGuideExperiment = false) }
        } else if (userState is UserState.LoggedIn) {
            state { copy(isUserInWeekendGuideExperiment = this@TrueFeedViewModel.isUserInWeekendGuideExperiment) }
        }
    }

    /**
     * Runs in a fixed order: card click analytics, the feed affiliate code, the experiment metric,
     * and then the navigation effect last. Example: carouselIndex 2 gives metadata carouselIndex
     * to "2", and null gives an empty map.
     */
    private fun navigateToEventDetail(
        eventId: String,
        analyticsLabel: String?,
        carouselIndex: Int?,
    ) {
        logger.i(TAG, "Navigating to event details for event id: $eventId")
        analytics.trackEvent(
            TrueFeedEventCardClickAnalyticsEvent(
                action = TrueFeedAction.ViewEvent,
                label = analyticsLabel,
                carouselIndex = carouselIndex,
            ),
        )
        // Set before the navigation effect is emitted.
        this.setAffiliateCode(affiliateCodeFeed)

        val metadata =
            carouselIndex
                ?.let { index ->
                    // Only clicks inside a bucket carousel carry an index; weekend guide clicks send none.
                    mapOf(CAROUSEL_INDEX to index.toString())
                }.orEmpty()

        experimentLogger(
            event =
                ExperimentMetrics(
                    siteOrFeature = "Homepage",
                    variantId = "All",
                    eventName = "Click - Event Card (Android) (event_count)",
                ),
            metadata = metadata,
        )
        effect { TrueFeedEffect.NavigateToEventDetail(eventId) }
    }

    /**
     * Logs the weekend card metric, then reuses navigateToEventDetail with no carousel index, so
     * one weekend click records both the weekend metric and the generic event card metric with
     * empty metadata.
     */
    private fun handleWeekendGuideEventClicked(
        eventId: String,
        analyticsLabel: String?,
    ) {
        experimentLogger(
            event =
                ExperimentMetrics(
                    siteOrFeature = "Homepage",
                    variantId = "All",
                    eventName = "Click - Weekend Event Card (Android) (event_count)",
                ),
        )
        navigateToEventDetail(eventId, analyticsLabel, null)
    }

    /**
     * Tracks the organizer click with its label and then emits navigation; state is not changed.
     */
    private fun navigateToOrganizerDetails(
        organizerId: String,
        analyticsLabel: String?,
    ) {
        logger.i(TAG, "Navigating to organizer details for organizer id: $organizerId")
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.ViewOrganizer,
                label = analyticsLabel,
            ),
        )
        effect { TrueFeedEffect.NavigateToOrganizerDetails(organizerId) }
    }

    /**
     * Logs the search bar experiment metric, then opens search on the location step with no bucket
     * key.
     */
    private fun navigateToSearchResultsFromSearchBar(searchParams: SearchParams) {
        logger.i(TAG, "Navigating to search results from search bar click")
        experimentLogger(
            event =
                ExperimentMetrics(
                    siteOrFeature = "Homepage",
                    variantId = "All",
                    eventName = "Click - Search Bar (Android)",
                ),
        )
        navigateToSearchResults(
            searchParams = searchParams,
            startOnLocationSearch = true,
            bucketKey = null,
        )
    }

    /**
     * The bucket key serves as the analytics label and is also passed on with the filters; search
     * does not start on the location step.
     */
    private fun navigateToSearchResultsFromSeeMoreLink(
        searchParams: SearchParams,
        bucketKey: String?,
    ) {
        logger.i(TAG, "Navigating to search results for query: $searchParams")
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.SeeMore,
                label = bucketKey,
            ),
        )
        navigateToSearchResults(
            searchParams = searchParams,
            startOnLocationSearch = false,
            bucketKey = bucketKey,
        )
    }

    /**
     * The filters are stored through the use case before the navigation effect is emitted.
     */
    private fun navigateToSearchResults(
        searchParams: SearchParams,
        startOnLocationSearch: Boolean,
        bucketKey: String?,
    ) {
        setSelectedSearchFilters.invoke(searchParams, bucketKey)
        effect { TrueFeedEffect.NavigateToSearchResults(searchParams, startOnLocationSearch) }
    }

    private fun navigateToLocationPicker() {
        logger.i(TAG, "Navigating to location picker from TrueFeed.")
        effect { TrueFeedEffect.NavigateToLocationPicker }
    }

    /**
     * The event's URL is only logged; the whole shareable event goes into the effect.
     */
    private fun showEventShareSheet(event: ShareableEvent) {
        logger.i(TAG, "Attempting to share event with url: ${event.url}")
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.Share,
                label = event.analyticsLabel,
            ),
        )
        effect { TrueFeedEffect.ShowShareSheet(event) }
    }

    /**
     * Only bookmarking logs a metric; un-bookmarking does nothing here, and no state or effect
     * changes in either case.
     */
    private fun handleEventBookmark(isBookmarked: Boolean) {
        if (isBookmarked) {
            experimentLogger(
                ExperimentMetrics(
                    siteOrFeature = "Homepage",
                    variantId = "All",
                    eventName = "Click - Like (Android) (event_count)",
                ),
            )
        }
    }

    /**
     * FeedLoaded is tracked for every result, empty ones included, with the section count as label
     * (for example "0") and the location dimension read from the current state. An empty section
     * list becomes Feed.Empty rather than Success.
     */
    private fun handleGetTrueFeedSuccess(trueFeed: TrueFeed) {
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.FeedLoaded,
                label = trueFeed.sections.size.toString(),
                location = state.value.location.getLocationDimension(),
            ),
        )

        if (trueFeed.sections.isNotEmpty()) {
            logger.i(TAG, "Get True Feed recommendations success: $trueFeed")
            state { copy(feed = Feed.Success(trueFeed)) }
        } else {
            logger.i(TAG, "Get True Feed but: $trueFeed")
            state { copy(feed = Feed.Empty) }
        }
    }

    /**
     * Replaces whatever feed was shown with Feed.Error; the error message is only logged.
     */
    private fun handleGetTrueFeedFailure(error: ObserveTrueFeedFailure) {
        logger.e(TAG, error.message)
        state { copy(feed = Feed.Error) }
    }

    /**
     * The bucket source picks the action: RECOMMENDATIONS tracks PersonalizedBucketShown and
     * CITY_BROWSE tracks BucketShown, both labelled with the bucket key.
     */
    private fun handleEventBucketShown(
        bucketKey: String,
        bucketSource: BucketSource,
    ) {
        logger.d(TAG, "Bucket shown: $bucketKey, $bucketSource")
        analytics.trackEvent(
            when (bucketSource) {
                BucketSource.RECOMMENDATIONS ->
                    TrueFeedAnalyticsEvent(
                        action = TrueFeedAction.PersonalizedBucketShown,
                        label = bucketKey,
                    )

                BucketSource.CITY_BROWSE ->
                    TrueFeedAnalyticsEvent(
                        action = TrueFeedAction.BucketShown,
                        label = bucketKey,
                    )
            },
        )
    }

    /**
     * Tracks only; no state or effect change.
     */
    private fun handleOrganizerBucketShown(bucketKey: String) {
        logger.d(TAG, "Organizer bucket shown: $bucketKey")
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.OrganizerBucketShown,
                label = bucketKey,
            ),
        )
    }

    /**
     * Tracks that the end of the feed came into view.
     */
    private fun handleEndOfFeedShown() {
        logger.d(TAG, "End of feed shown")
        analytics.trackEvent(TrueFeedAnalyticsEvent(action = TrueFeedAction.FeedEndView))
    }

    /**
     * The banner URL serves as the analytics label.
     */
    private fun handleSeasonalBannerShown(url: String) {
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.SeasonalBannerShown,
                label = url,
            ),
        )
    }

    /**
     * Tracks the click with the URL as label, then asks the UI to open the same URL.
     */
    private fun handleSeasonalBannerClicked(url: String) {
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.SeasonalBannerClicked,
                label = url,
            ),
        )

        effect { TrueFeedEffect.OpenSeasonalBanner(url) }
    }

    /**
     * Logs under its own tag instead of TAG and tracks no analytics event before opening the deep
     * link.
     */
    private fun handleNightlifeBannerClicked(nightlifeBannerDeepLink: NightlifeBannerDeepLink) {
        logger.d("Nightlife", "Nightlife clicked with ${nightlifeBannerDeepLink.link}")
        effect { TrueFeedEffect.OpenNightlifeBanner(nightlifeBannerDeepLink) }
    }

    /**
     * The collection id is both the analytics label and the navigation target.
     */
    private fun handleEditorialCollectionClicked(id: String) {
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.EditorialCollectionClicked,
                label = id,
            ),
        )
        effect { TrueFeedEffect.NavigateToEditorialCollection(id) }
    }

    /**
     * Tracks the impression; the label may be null.
     */
    private fun handleEditorialCollectionShown(analyticsLabel: String?) {
        analytics.trackEvent(
            TrueFeedAnalyticsEvent(
                action = TrueFeedAction.EditorialCollectionShown,
                label = analyticsLabel,
            ),
        )
    }

    /**
     * Emits navigation only, with no analytics.
     */
    private fun handleUserInterestsClicked() {
        effect { TrueFeedEffect.NavigateToUserInterests }
    }

    private fun handleTypesOfEventsYouLikeCardClicked() {
        effect { TrueFeedEffect.NavigateToTypesOfEventsYouLike }
    }

    /**
     * The suspend removal finishes before EventRemoved is emitted, and its return value is not
     * used.
     */
    private suspend fun handleRemoveEvent(eventId: String) {
        removeEvent(eventId)
        effect { TrueFeedEffect.EventRemoved }
    }

    /**
     * Only asks for confirmation; the event is removed when DislikeEventConfirmationClicked
     * arrives.
     */
    private fun handleDislikeEventClicked(event: EventCardModel) {
        analytics.trackEvent(TrueFeedAnalyticsEvent(action = TrueFeedAction.DislikeEvent))
        effect { TrueFeedEffect.ShowDislikeEventConfirmation(event) }
    }

    /**
     * Place IDs are used for Callevik and current locations, coordinates are used for a Place,
     * and None gives null, which filters it out of the feed pipeline.
     */
    fun TrueFeedUserSelectedLocation.toFeedParameters(): FeedLocation? =
        when (this) {
            is TrueFeedUserSelectedLocation.Callevik -> FeedLocation.PlaceIdSearch(location.id)
            is TrueFeedUserSelectedLocation.CurrentLocation -> FeedLocation.PlaceIdSearch(location.id)
            is TrueFeedUserSelectedLocation.Place ->
                FeedLocation.LocationSearch(
                    latitude = latitude,
                    longitude = longitude,
                )

            TrueFeedUserSelectedLocation.Online -> FeedLocation.OnlineSearch
            TrueFeedUserSelectedLocation.None -> null
        }

    /**
     * Names are lowercased with Locale.US so the reported value does not depend on the device
     * locale; None gives null, which leaves the location dimension of FeedLoaded empty.
     */
    private fun TrueFeedUserSelectedLocation.getLocationDimension(): String? =
        when (this) {
            is TrueFeedUserSelectedLocation.CurrentLocation -> "current location"
            is TrueFeedUserSelectedLocation.Callevik -> location.name.lowercase(Locale.US)
            is TrueFeedUserSelectedLocation.Place -> name.lowercase(Locale.US)
            TrueFeedUserSelectedLocation.Online -> "online events"
            TrueFeedUserSelectedLocation.None -> null
        }

    /**
     * TAG labels this class's logs, and CAROUSEL_INDEX is the metadata key for experiment event
     * card clicks.
     */
    companion object {
        private const val TAG = "TrueFeedViewModel"
        private const val CAROUSEL_INDEX = "carouselIndex"
    }
}
