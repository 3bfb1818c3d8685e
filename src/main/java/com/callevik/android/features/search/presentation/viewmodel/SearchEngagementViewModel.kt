/*
 * Turns search-screen engagement events into engagement logs and experiment metrics, and keeps the
 * metadata those logs need. Collectors started at construction fill the state: each search results
 * batch is added as a new page, sponsored events are kept in their own map, and the latest
 * interstitial is stored. A filter change sends ClearResultsEvent, which resets the whole state.
 * Each tracking event looks up its metadata in the current state and, while the tracking flag is
 * on, logs it through logEngagement. When that metadata has a placementId, it also records an
 * experiment metric.
 */
package com.callevik.android.features.search.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.search.domain.experiments.OrderConfirmationExperimentsEvents
import com.callevik.android.features.search.domain.experiments.SearchExperimentsEvents
import com.callevik.android.features.search.domain.usecase.LogSearchEngagement
import com.callevik.android.features.search.domain.usecase.ObserveInterstitialEvent
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters
import com.callevik.android.features.search.domain.usecase.ObserveSearchResults
import com.callevik.android.features.search.domain.usecase.ObserveSponsoredEvents
import com.callevik.android.features.search.domain.usecase.SetLastShownInterstitialAd
import com.callevik.android.features.search.presentation.model.contract.EngagementEffect
import com.callevik.android.features.search.presentation.model.contract.EngagementEvent
import com.callevik.android.features.search.presentation.model.contract.EngagementState
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.features.ads.ui_models.PromotedEventUI
import com.callevik.features.ads.ui_models.mappers.toUI
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementOrderConfirmationPageSubInterface
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EngagementSearchSubInterface
import com.callevik.platform.engagement.ui.model.EventMetadata
import com.callevik.platform.engagement.ui.model.toDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * State is changed only through the base class's state { } blocks, which take the current
 * EngagementState as receiver and return the next one. The four observe use cases are used only at
 * construction, so they are not kept as fields.
 */
@HiltViewModel
class SearchEngagementViewModel @Inject constructor(
    private val logEngagement: LogSearchEngagement,
    private val isEventTrackingSearchEnabled: IsEventTrackingSearchEnabled,
    private val experimentLogger: ExperimentLogger,
    private val setLastShownInterstitialAd: SetLastShownInterstitialAd,
    observeSearchResults: ObserveSearchResults,
    observeSearchFilters: ObserveSearchFilters,
    observeSponsoredEvents: ObserveSponsoredEvents,
    observeInterstitialEvent: ObserveInterstitialEvent,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<EngagementState, EngagementEvent, EngagementEffect>(
    initialState = EngagementState(),
    dispatcher = dispatcher
) {
    /**
     * Each listener runs in its own coroutine and writes the shared state. Results and sponsored
     * updates copy the current state, so the interstitial is kept.
     */
    init {
        // Each listen call only launches a collector on viewModelScope and returns at once, so
        // this order sets when the collectors are launched, not when they first emit.
        listenToSearchFiltersChanges(observeSearchFilters)
        listenToSponsoredEventsChanges(observeSponsoredEvents)
        listenToInterstitialEventChanges(observeInterstitialEvent)
        listenToSearchResultsChanges(observeSearchResults)
    }

    /**
     * Events of any other kind fall through and do nothing. Every tracking handler launches its
     * own coroutine, so this returns before logging finishes, and two tracking events are not
     * guaranteed to log in arrival order.
     */
    override suspend fun handleEvent(event: EngagementEvent) {
        if (event is EngagementEvent.TrackClickEvent) {
            handleClickEvent(event)
        } else if (event is EngagementEvent.TrackImpressionEvent) {
            handleImpressionEvent(event)
        } else if (event is EngagementEvent.TrackInterstitialClickEvent) {
            handleInterstitialClickEvent()
        } else if (event is EngagementEvent.TrackInterstitialImpressionEvent) {
            handleInterstitialImpressionEvent()
        } else if (event is EngagementEvent.TrackSponsoredClickEvent) {
            handleSponsoredClickEvent(event)
        } else if (event is EngagementEvent.TrackSponsoredImpressionEvent) {
            handleSponsoredImpressionEvent(event)
        } else if (event == EngagementEvent.ClearResultsEvent) {
            handleClearResultsEvent()
        }
    }

    /**
     * Logs a click on an organic or paid search result. The feature flag is checked again for
     * every event, so turning it off stops tracking without restarting the ViewModel.
     */
    private fun handleClickEvent(event: EngagementEvent.TrackClickEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            // State is read when the coroutine runs, not when the event arrived. An id that is
            // missing, such as one removed by a clear or one that only exists in the sponsored
            // map, is dropped silently.
            val currentEvent = state.value.pagedEventCardModelMap[event.eventId] ?: return@launch
            logEngagement(
                currentEvent.toDomain(
                    screen = EngagementScreens.SEARCH,
                    action = EngagementAction.CLICK
                )
            )
            // Only results with a placementId count toward the experiment, so organic results log
            // engagement but record no metric.
            currentEvent.placementId?.let { experimentLogger(SearchExperimentsEvents.SearchClick.getMetric()) }
        }
    }

    /**
     * Follows the same path as clicks, but with the IMPRESSION action and the impression metric.
     */
    private fun handleImpressionEvent(event: EngagementEvent.TrackImpressionEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            val currentEvent = state.value.pagedEventCardModelMap[event.eventId] ?: return@launch
            logEngagement(
                currentEvent.toDomain(
                    screen = EngagementScreens.SEARCH,
                    action = EngagementAction.IMPRESSION
                )
            )
            currentEvent.placementId?.let { experimentLogger(SearchExperimentsEvents.SearchImpression.getMetric()) }
        }
    }

    /**
     * The interstitial is logged under the order confirmation page screen, not SEARCH. Nothing is
     * logged until the interstitial listener has stored one.
     */
    private fun handleInterstitialClickEvent() {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            val interstitial = state.value.interstitial ?: return@launch
            logEngagement(
                interstitial.toDomain(
                    screen = EngagementScreens.ORDER_CONFIRMATION_PAGE,
                    action = EngagementAction.CLICK
                )
            )
            interstitial.placementId?.let {
                experimentLogger(OrderConfirmationExperimentsEvents.OrderConfirmationPageInterstitialClick.metric)
            }
        }
    }

    /**
     * Unlike the other handlers, this one does not stop when there is no interstitial in state.
     */
    private fun handleInterstitialImpressionEvent() {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            state.value.interstitial?.also {
                logEngagement(
                    it.toDomain(
                        screen = EngagementScreens.ORDER_CONFIRMATION_PAGE,
                        action = EngagementAction.IMPRESSION
                    )
                )
                it.placementId?.let {
                    experimentLogger(
                        OrderConfirmationExperimentsEvents.OrderConfirmationPageInterstitialImpression.metric
                    )
                }
            }
            // This runs whenever the flag is on, even if no interstitial was stored. It is skipped
            // only when the flag is off.
            setLastShownInterstitialAd()
        }
    }

    /**
     * Sponsored events are looked up only in sponsoredEventsMap. An id that is also in the results
     * map is logged as sponsored only when it arrives through this event type.
     */
    private fun handleSponsoredClickEvent(event: EngagementEvent.TrackSponsoredClickEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            // The id is missing when the sponsored listener has not emitted yet or a clear has
            // just emptied the map. In that case the event is dropped.
            val currentEvent = state.value.sponsoredEventsMap[event.eventId] ?: return@launch
            logEngagement(
                currentEvent.toDomain(
                    screen = EngagementScreens.SEARCH,
                    action = EngagementAction.CLICK
                )
            )
            currentEvent.placementId?.let {
                experimentLogger(SearchExperimentsEvents.SearchSponsoredClick.getMetric())
            }
        }
    }

    private fun handleSponsoredImpressionEvent(event: EngagementEvent.TrackSponsoredImpressionEvent) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled().not()) {
                return@launch
            }
            val currentEvent = state.value.sponsoredEventsMap[event.eventId] ?: return@launch
            logEngagement(
                currentEvent.toDomain(
                    screen = EngagementScreens.SEARCH,
                    action = EngagementAction.IMPRESSION
                )
            )
            currentEvent.placementId?.let {
                experimentLogger(SearchExperimentsEvents.SearchSponsoredImpression.getMetric())
            }
        }
    }

    /**
     * Replacing the state with the default resets the page counter and empties both maps and the
     * interstitial. The next results batch is therefore numbered from the default lastPage again.
     */
    private fun handleClearResultsEvent() {
        state {
            EngagementState()
        }
    }

    /**
     * Left emissions are dropped. Each Right emission is treated as one more page appended to the
     * results, not as a replacement. The scope parameter lets a caller run the collector somewhere
     * other than viewModelScope.
     */
    private fun listenToSearchResultsChanges(
        observeSearchResults: ObserveSearchResults,
        scope: CoroutineScope = viewModelScope
    ) {
        scope.launch {
            observeSearchResults()
                .filter { it.isRight() }
                .mapNotNull { it.getOrNull() }
                .map { searchResultsUi -> searchResultsUi.events.map { it.toUiModel() } }
                .collect { newEvents ->
                    state {
                        // The page number comes from the state being updated, so with lastPage at
                        // 2 this batch is tagged page 3, and lastPage becomes 3.
                        val currentPage = lastPage + 1
                        // The sponsored events and the interstitial are kept
                        copy(
                            lastPage = currentPage,
                            pagedEventCardModelMap = parseNewEvents(
                                currentPage = currentPage,
                                newEvents = newEvents,
                                pagedEventCardModelMap = pagedEventCardModelMap
                            )
                        )
                    }
                }
        }
    }

    /**
     * Every Right emission clears the state through the normal event path, including the first one
     * the flow delivers. Errors leave the pages and ads in place.
     */
    private fun listenToSearchFiltersChanges(
        observeSearchFilters: ObserveSearchFilters,
        scope: CoroutineScope = viewModelScope
    ) {
        scope.launch {
            observeSearchFilters().collect { either ->
                when (either) {
                    is Either.Left -> Unit
                    is Either.Right -> event(EngagementEvent.ClearResultsEvent)
                }
            }
        }
    }

    /**
     * Each Right emission replaces the whole sponsored map, so sponsored events missing from the
     * new list can no longer be tracked. A Left emission keeps the current state.
     */
    private fun listenToSponsoredEventsChanges(
        observeSponsoredEvents: ObserveSponsoredEvents,
        scope: CoroutineScope = viewModelScope
    ) {
        scope.launch {
            observeSponsoredEvents().collect { either ->
                state {
                    if (either.isRight()) {
                        val sponsoredEvents =
                            either.get().map { event -> event.toUI() }
                        // The pages and the interstitial are kept
                        copy(sponsoredEventsMap = parseSponsoredEvents(sponsoredEvents))
                    } else {
                        this
                    }
                }
            }
        }
    }

    /**
     * A null ad or a Left emission keeps the previous interstitial. Only ClearResultsEvent removes
     * a stored interstitial.
     */
    private fun listenToInterstitialEventChanges(
        observeInterstitialEvent: ObserveInterstitialEvent,
        scope: CoroutineScope = viewModelScope
    ) {
        scope.launch {
            observeInterstitialEvent().collect { either ->
                state {
                    if (either.isRight()) {
                        val adEvent = either.get()
                        val promotedEvent = adEvent?.toUI()
                        if (promotedEvent != null) {
                            copy(interstitial = parseInterstitialEvent(promotedEvent))
                        } else {
                            this
                        }
                    } else {
                        this
                    }
                }
            }
        }
    }

    /**
     * Builds a copy of the existing map with the batch added, leaving the input unchanged. An id
     * already on an earlier page is overwritten with this page's metadata. Position is 1-based
     * within the batch. absoluteRank counts organic and paid results separately, and both counters
     * restart for each batch. For example, the batch organic A, paid B, organic C gets positions
     * 1, 2 and 3 and ranks A=1, B=1 and C=2.
     */
    fun parseNewEvents(
        currentPage: Int,
        newEvents: List<EventCardModel>,
        pagedEventCardModelMap: Map<String, EventMetadata>
    ): Map<String, EventMetadata> {
        val map = pagedEventCardModelMap.toMutableMap()
        var bucketPosition = 0
        var paidBucketPosition = 0
        newEvents.forEachIndexed { position, event ->
            map[event.id] =
                EventMetadata(
                    eventId = event.id,
                    page = currentPage,
                    position = position + 1,
                    absoluteRank = event.adsMetadataUI?.let { ++paidBucketPosition } ?: ++bucketPosition,
                    adId = event.adsMetadataUI?.adId,
                    campaignId = event.adsMetadataUI?.campaignId,
                    placementId = event.adsMetadataUI?.placementId,
                    subInterface = EngagementSearchSubInterface.SEARCH_RESULTS
                )
        }
        return map
    }

    /**
     * Builds a fresh map with nothing carried over. The lambda parameter named page is the list
     * index, so position and absoluteRank are always equal. For example, the third item gets
     * position 3 and rank 3, and every entry is on page 1. If an id appears twice, the later entry
     * wins, but it keeps the later index.
     */
    fun parseSponsoredEvents(sponsoredEvents: List<PromotedEventUI>): Map<String, EventMetadata> {
        val map = mutableMapOf<String, EventMetadata>()
        var bucketPosition = 0
        sponsoredEvents.forEachIndexed { page, sponsoredEvent ->
            map[sponsoredEvent.id] =
                EventMetadata(
                    eventId = sponsoredEvent.id,
                    page = 1,
                    position = page + 1,
                    absoluteRank = ++bucketPosition,
                    adId = sponsoredEvent.adsMetadata.adId,
                    campaignId = sponsoredEvent.adsMetadata.campaignId,
                    placementId = sponsoredEvent.adsMetadata.placementId,
                    subInterface = EngagementSearchSubInterface.SPONSORED_BUCKET
                )
        }
        return map
    }

    /**
     * The single interstitial always gets page 1, position 1 and rank 1, under the interstitial
     * sub-interface.
     */
    fun parseInterstitialEvent(interstitialEvent: PromotedEventUI): EventMetadata {
        return EventMetadata(
            eventId = interstitialEvent.id,
            page = 1,
            position = 1,
            absoluteRank = 1,
            adId = interstitialEvent.adsMetadata.adId,
            campaignId = interstitialEvent.adsMetadata.campaignId,
            placementId = interstitialEvent.adsMetadata.placementId,
            subInterface = EngagementOrderConfirmationPageSubInterface.INTERSTITIAL
        )
    }

    companion object
}
