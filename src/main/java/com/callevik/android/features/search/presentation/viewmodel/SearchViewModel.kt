/*
 * Runs the search screen as a state machine. UI events arrive through handleEvent, and each
 * handler updates SearchState, emits one-shot SearchEffects for navigation or popups, or calls a
 * domain use case. Startup waits for the experiment client to report Ready or Error, then sets the
 * first state and starts collecting the filter and bookmark flows. Each filter emission starts a
 * first-page search, and results from collectSearchResults are turned into Content: built fresh
 * from Loading, appended to existing Content, or written into the state hidden behind an open
 * search bar (Searching.previousState). Three job fields keep at most one autocomplete request,
 * one filter collection and one result collection running, cancelling each before its replacement
 * starts.
 */
package com.callevik.android.features.search.presentation.viewmodel

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.callevik.android.analytics.Analytics
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment
import com.callevik.android.features.search.domain.featureflags.IsThirdPartyAdsRedirectEnabled
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.features.search.domain.tracking.SearchAction
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsType
import com.callevik.android.features.search.domain.tracking.SearchCategory
import com.callevik.android.features.search.domain.tracking.SearchScreen
import com.callevik.android.features.search.domain.tracking.SearchTrace
import com.callevik.android.features.search.domain.usecase.DeleteSearchKeyword
import com.callevik.android.features.search.domain.usecase.GetAutocompleteResults
import com.callevik.android.features.search.domain.usecase.GetInterstitialAd
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.search.domain.usecase.GetSearchResults
import com.callevik.android.features.search.domain.usecase.LoadSearchFilters
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters
import com.callevik.android.features.search.domain.usecase.ProcessPendingLocationSlug
import com.callevik.android.features.search.domain.usecase.SearchBarFilterExperimentEnabled
import com.callevik.android.features.search.domain.usecase.SearchBookmarkType
import com.callevik.android.features.search.domain.usecase.SearchQuerySubmitted
import com.callevik.android.features.search.domain.usecase.SelectSearchFilter
import com.callevik.android.features.search.presentation.mapper.toEventCardModel
import com.callevik.android.features.search.presentation.mapper.toSearchScreenFiltersUIModel
import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.features.search.presentation.model.contract.SearchEvent
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.features.search.presentation.model.util.acquireNetworkErrorFromSearchSubmission
import com.callevik.android.features.search.presentation.model.util.acquireTextFieldFromCurrentState
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.features.ads.ui_models.mappers.toUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with its use cases injected. The SavedStateHandle is read only during
 * init and startup, for the navigation arguments from_deep_link, post_order_confirmation_params
 * and START_ON_SEARCH_BAR. The injected initial state and dispatcher are passed straight to
 * MviViewModel.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@HiltViewModel
internal class SearchViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val observeBookmarks: ObserveBookmarks,
    private val observeSearchFilters: ObserveSearchFilters,
    private val loadSearchFilters: LoadSearchFilters,
    private val getSearchResults: GetSearchResults,
    private val eventDateTimeFormatter: EventDateTimeFormatter,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
    private val getAutocompleteResults: GetAutocompleteResults,
    private val deleteSearchKeyword: DeleteSearchKeyword,
    private val selectSearchFilter: SelectSearchFilter,
    private val processPendingLocationSlug: ProcessPendingLocationSlug,
    private val searchQuerySubmitted: SearchQuerySubmitted,
    private val analytics: Analytics,
    private val experimentLogger: ExperimentLogger,
    private val observeExperimentClientInitializationStatus: ObserveExperimentClientInitializationStatus,
    private val isThirdPartyAdsRedirectEnabled: IsThirdPartyAdsRedirectEnabled,
    private val searchBarFilterExperimentEnabled: SearchBarFilterExperimentEnabled,
    private val getInterstitialAd: GetInterstitialAd,
    private val adsSponsoredExperiment: AdsSponsoredExperiment,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    initialState: SearchState,
) : MviViewModel<SearchState, SearchEvent, SearchEffect>(initialState, dispatcher) {
    /**
     * Holds the autocomplete request for the latest typed text. It is cancelled on every
     * keystroke, so an older request is stopped before it can replace the suggestions for newer
     * text.
     */
    private var searchAutocompleteJob: Job? = null
    /**
     * Holds the running filter collection. It is replaced at startup and when Retry is handled
     * from InitializationError, so two collections never both start searches.
     */
    private var searchFilterCollectionJob: Job? = null
    /**
     * Holds the running result collection. It is cancelled whenever a first page or next page is
     * requested, so only one result stream writes to the state at a time.
     */
    private var searchResultCollectionJob: Job? = null
    /**
     * Asked only once, on first use, and cached for the ViewModel's lifetime. It is first read on
     * the Ready startup path or on some Retry paths.
     */
    private val isUserInSearchBarFilterExperiment: Boolean by lazy { searchBarFilterExperimentEnabled() }

    private var firstTime = true

    /**
     * Screen tracking runs once per ViewModel. A missing or false from_deep_link flag counts as
     * arriving by normal navigation.
     */
    init {
        if (stateHandle.get<Boolean>("from_deep_link") == true) {
            analytics.trackScreen(SearchScreen.SearchFromDeepLink)
        } else {
            analytics.trackScreen(SearchScreen.SearchFromNavigation)
        }
        // When the previous screen passed promoted-search params, an interstitial ad request is
        // queued through the normal event path instead of being fetched here.
        stateHandle.get<PromotedSearchParams>("post_order_confirmation_params")?.let { params ->
            event(SearchEvent.RequestInterstitialAd(params))
        }
        // Starts the time-to-interact trace before any content loads.
        effect { SearchEffect.StartTimeToInteract(SearchTrace.content) }
        // The rest of the setup is deferred until the experiment client reports its status.
        observeStatSigInitialization(stateHandle)
    }

    /**
     * Routes each event to its handler. InitFromNavigation does nothing because init already
     * performs the setup. InitFromDeepLink stores the deep-link query the same way a typed search
     * is stored, with trailing spaces removed.
     */
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            SearchEvent.InitFromNavigation -> Unit
            is SearchEvent.InitFromDeepLink -> searchQuerySubmitted(event.searchQuery.trimEnd())
            is SearchEvent.BookmarkClicked -> handleBookMarkClicked(event)
            is SearchEvent.EventClicked -> handleEventClicked(
                event = event,
                isThirdPartyAdsRedirectEnabled = isThirdPartyAdsRedirectEnabled(),
            )

            is SearchEvent.ShareClicked -> handleShareEventClicked(event)
            is SearchEvent.LocationPillClicked -> handleLocationPillClicked()
            is SearchEvent.Retry -> handleRetry()
            is SearchEvent.EndOfFeedReached -> handleEndOfFeedReached()
            is SearchEvent.SearchBarClicked -> handleSearchBarClicked()
            is SearchEvent.CancelButtonClicked -> handleCancelSearchButtonClicked()
            is SearchEvent.SearchQuerySubmitted -> handleSearchQuerySubmitted(event.searchQuery)
            is SearchEvent.PreviousSearchQueryCleared -> handlePreviousSearchQueryCleared(event.searchQuery)
            is SearchEvent.CloseIconClicked -> handleCloseIconClicked()
            is SearchEvent.SearchQueryChanged -> handleSearchQueryChanged(event.searchQuery)
            is SearchEvent.SearchFilterSelected -> handleSearchFilterSelected(event.filterId)
            SearchEvent.FilterPillClicked -> handleFilterPillClicked()
            SearchEvent.DatePillClicked -> handleDatePillClicked()
            is SearchEvent.RequestInterstitialAd -> handleRequestInterstitialAd(event)
            is SearchEvent.ClickInterstitialAd -> handleInterstitialEventClicked(event)
            SearchEvent.CloseInterstitialAd -> handleInterstitialClose()
        }
    }

    /**
     * Only Ready and Error start the screen; any other status is ignored, so setup waits. Each
     * Ready or Error emission runs initializeSearchScreen again. A missing START_ON_SEARCH_BAR
     * value counts as false, which gives an InitialLoading start.
     */
    private fun observeStatSigInitialization(stateHandle: SavedStateHandle) {
        observeExperimentClientInitializationStatus()
            .onEach { sdkStatus ->
                when (sdkStatus) {
                    // On Ready, the user's experiment membership decides whether the search-bar
                    // filter variant is shown.
                    SdkStatus.Ready -> initializeSearchScreen(
                        stateHandle.get<Boolean>("START_ON_SEARCH_BAR") ?: false,
                        isUserInSearchBarFilterExperiment,
                    )

                    // On Error, membership is not asked, and the search-bar filter variant is
                    // switched off by passing false.
                    SdkStatus.Error -> initializeSearchScreen(
                        stateHandle.get<Boolean>("START_ON_SEARCH_BAR") ?: false,
                        false,
                    )

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets the first visible state, then starts the flows that produce results. Without the two
     * collect calls at the end, no search would ever run.
     */
    private suspend fun initializeSearchScreen(
        startOnSearchBar: Boolean,
        isSearchFilterExperimentEnabled: Boolean,
    ) {
        if (!startOnSearchBar) {
            state { SearchState.InitialLoading() }
        } else {
            // Starting on the search bar opens an empty query with the stored recent keywords, and
            // places InitialLoading behind it. The first filter emission later swaps that hidden
            // state for Loading, and then for Content.
            val searchingState = SearchState.Searching(
                textFieldValue = TextFieldValue(),
                previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword },
                suggestedEvents = listOf(),
                popularQueries = listOf(),
                previousState = SearchState.InitialLoading(),
            )
            state { searchingState }
            // Focus is requested only in this branch, so the keyboard opens just when the screen
            // starts on the search bar.
            effect { SearchEffect.RequestFocusOnKeyboard }
        }
        // Location and filter setup runs before collection starts. Collecting filters then starts
        // the first search, and bookmarks are collected to set favourite flags on the loaded
        // cards.
        processPendingLocationSlug()
        loadSearchFilters()
        collectSearchFilters(isSearchFilterExperimentEnabled = isSearchFilterExperimentEnabled)
        collectBookmarks()
    }

    /**
     * A like is logged to the experiment only when the card becomes bookmarked; un-liking is not
     * logged. The effect is emitted in both cases, so the screen always handles the toggle.
     */
    private fun handleBookMarkClicked(event: SearchEvent.BookmarkClicked) {
        if (event.isBookmarked) {
            experimentLogger(
                ExperimentMetrics(
                    pageGroup = "Search Results Page",
                    area = "All",
                    action = "Click - Like (Android)",
                ),
            )
        }
        effect { SearchEffect.BookmarkClickedEffect(event = event.event, isBookmarked = event.isBookmarked) }
    }

    /**
     * The redirect flag is read by handleEvent on each click and passed in, so a flag change
     * applies to the next click.
     */
    private fun handleEventClicked(
        event: SearchEvent.EventClicked,
        isThirdPartyAdsRedirectEnabled: Boolean,
    ) {
        // The click is tracked in every state, even when the state check below prevents
        // navigation.
        analytics.trackEvent(
            SearchAnalyticsEvent(
                action = SearchAction.ViewEvent,
                searchAnalyticsType = SearchAnalyticsType.EventInteraction(
                    eventId = event.eventId,
                    isPopularEvent = event.isPopularEvent,
                ),
            ),
        )
        // Same page group and area as the other experiment clicks on this screen; only the action
        // label differs.
        val experimentMetrics = ExperimentMetrics(
            pageGroup = "Search Results Page",
            area = "All",
            action = "Click - Event Card (Android)",
        )
        experimentLogger(experimentMetrics)

        val currentState = state.value
        // In any other state, such as Loading or NetworkError, the click is tracked but nothing
        // opens. While Searching, eventCardModel stays null, so the listing screen is always
        // chosen.
        if (currentState is SearchState.Content || currentState is SearchState.Searching) {
            // Only the result list is searched; while searching no card model is looked up.
            val eventCardModel = (currentState as? SearchState.Content)
                ?.eventCardModels
                ?.firstOrNull { it.id == event.eventId }
            // Example: with the flag on and the card found in Content and promoted as external,
            // the web view opens with the card's name and ticketsUrl. If the card id is not in
            // eventCardModels, the listing screen opens instead.
            effect {
                // A promoted card whose tickets are sold elsewhere opens the seller's page when
                // the redirect flag is on; any other card opens the event's listing.
                if (isThirdPartyAdsRedirectEnabled && eventCardModel?.isPromotedExternal() == true) {
                    SearchEffect.NavigateToWebViewScreen(
                        title = eventCardModel.eventName,
                        url = eventCardModel.ticketsUrl,
                    )
                } else {
                    SearchEffect.NavigateToListingScreen(eventId = event.eventId)
                }
            }
        }
    }

    /**
     * Sharing is tracked as a non-popular event interaction, then the card is converted into the
     * shared ShareableEvent shape for the share sheet.
     */
    private fun handleShareEventClicked(event: SearchEvent.ShareClicked) {
        analytics.trackEvent(
            SearchAnalyticsEvent(
                action = SearchAction.ShareEvent,
                searchAnalyticsType = SearchAnalyticsType.EventInteraction(event.event.id, false),
            ),
        )
        // The date text is produced with the injected formatter. The venue name is used as the
        // display address, and the share is marked as not suggested.
        val shareableEvent = ShareableEvent(
            id = event.event.id,
            url = event.event.url,
            name = event.event.eventName,
            displayDateTime = event.event.displayDateTime(eventDateTimeFormatter),
            venueDisplayAddress = event.event.venueName,
            analyticsLabel = event.event.analyticsLabel,
            isSuggested = false,
            shareSource = SearchCategory(false).name,
        )
        effect {
            SearchEffect.ShowSharePopUp(
                event = shareableEvent,
            )
        }
    }

    /**
     * Only emits a navigation effect; the chosen location reaches this screen later through the
     * filter flow.
     */
    private fun handleLocationPillClicked() {
        effect { SearchEffect.NavigateToSelectLocationScreen }
    }

    /**
     * Retry is handled only from Content, NetworkError or InitializationError; in Loading,
     * InitialLoading or Searching it does nothing. Content keeps its own filter-variant flag,
     * while NetworkError has none, so the cached experiment membership is used.
     */
    private fun handleRetry() {
        when (val currentState = state.value) {
            is SearchState.Content -> {
                calculateLoadingStateAndFetchSearchResults(
                    searchFiltersUiModel = currentState.searchFiltersUiModel,
                    isSearchFilterExperimentEnabled = currentState.isSearchBarFilterEnabled,
                )
            }

            is SearchState.NetworkError -> {
                // Shows Loading with the filters stored on the error state and fetches the first
                // page again.
                calculateLoadingStateAndFetchSearchResults(
                    searchFiltersUiModel = currentState.searchFiltersUiModel,
                    isSearchFilterExperimentEnabled = isUserInSearchBarFilterExperiment,
                )
            }

            is SearchState.InitializationError -> {
                // Start over: collecting the filters again leads to a new search.
                state { SearchState.InitialLoading() }
                collectSearchFilters(isUserInSearchBarFilterExperiment)
            }

            else -> {}
        }
    }

    /**
     * Paging is allowed only from Content. isInitialRequest = false asks for the next page, which
     * calculateStateAfterSearchResultsUpdate appends to the current cards.
     */
    private fun handleEndOfFeedReached() {
        if (state.value is SearchState.Content) {
            collectSearchResults(isInitialRequest = false)
        }
    }

    /**
     * The search bar opens only from Content or NetworkError. In other states the click is
     * ignored, including analytics.
     */
    private suspend fun handleSearchBarClicked() {
        if (state.value is SearchState.Content || state.value is SearchState.NetworkError) {
            analytics.trackEvent(SearchAnalyticsEvent(action = SearchAction.RunSearch))
            val experimentMetrics = ExperimentMetrics(
                pageGroup = "Search Results Page",
                area = "All",
                action = "Click - Search Bar (Android)",
            )
            experimentLogger(experimentMetrics)
            // The current state is kept as previousState, so Cancel can restore it and results can
            // keep loading behind the bar.
            val previousState = state.value
            val textFieldValue = previousState.acquireTextFieldFromCurrentState()
            val previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword }
            // The old query is shown with the cursor at its end. Example: for text "jazz", the
            // selection is TextRange(4), collapsed after the last character.
            state {
                SearchState.Searching(
                    textFieldValue = TextFieldValue(
                        text = textFieldValue.text,
                        selection = TextRange(textFieldValue.text.length),
                    ),
                    previousSearchList = previousSearchList,
                    suggestedEvents = emptyList(),
                    popularQueries = emptyList(),
                    previousState = previousState,
                )
            }
        }
    }

    private fun handleCancelSearchButtonClicked() {
        // Restore the state that was shown before the search bar was opened.
        if (state.value is SearchState.Searching) {
            state {
                (state.value as SearchState.Searching).previousState
            }
        }
    }

    /**
     * Submitting marks the hidden state as a fresh first page. For Content that means an empty
     * list with the old filters and count. The new search itself runs when the submitted query
     * reaches the filter flow collected below.
     */
    private fun handleSearchQuerySubmitted(searchQuery: String) {
        // Submitting outside Searching is ignored.
        if (state.value is SearchState.Searching) {
            // - trackEvent (SearchSubmit)
            analytics.trackEvent(
                SearchAnalyticsEvent(
                    action = SearchAction.SearchSubmit,
                    searchAnalyticsType = if (searchQuery.isNotBlank()) {
                        SearchAnalyticsType.SearchSubmission(searchQuery)
                    } else {
                        null
                    },
                ),
            )
            // Except for the else case, the new state replaces Searching, which closes the search
            // bar. Content is rebuilt without passing its interstitialAd. In any other hidden
            // state, for example InitializationError, the screen stays on Searching.
            val previousState = (state.value as SearchState.Searching).previousState
            when (previousState) {
                is SearchState.Content -> state {
                    SearchState.Content(
                        eventCardModels = emptyList(),
                        sponsoredEvents = emptyList(),
                        endOfList = false,
                        searchFiltersUiModel = previousState.searchFiltersUiModel,
                        isSearchBarFilterEnabled = previousState.isSearchBarFilterEnabled,
                        eventCount = previousState.eventCount,
                        sponsoredApproach = previousState.sponsoredApproach,
                    )
                }
                is SearchState.NetworkError -> state {
                    SearchState.NetworkError(
                        searchFiltersUiModel = previousState.searchFiltersUiModel,
                    )
                }
                is SearchState.Loading, is SearchState.InitialLoading -> state { previousState }
                else -> {}
            }
            // Trailing spaces are dropped before the query is stored; leading spaces are kept.
            // Stored after the state above, so the search the new query starts is not overwritten.
            searchQuerySubmitted(searchQuery.trimEnd())
        }
    }

    /**
     * The keyword is deleted from storage first, then removed from the visible list if the bar is
     * still open.
     */
    private suspend fun handlePreviousSearchQueryCleared(searchQuery: String) {
        deleteSearchKeyword(searchQuery)
        if (state.value is SearchState.Searching) {
            // filter drops every equal entry. Example: ["rock","jazz","rock"] without "rock"
            // becomes ["jazz"].
            state {
                val currentState = state.value as SearchState.Searching
                currentState.copy(
                    previousSearchList = currentState.previousSearchList.filter { it != searchQuery },
                )
            }
        }
    }

    /**
     * Clears the query and shows the recent keywords again. From Content or NetworkError this
     * opens the bar over the current state. From Searching the same hidden state is kept, so
     * Cancel still returns to the results and never to a nested Searching.
     */
    private suspend fun handleCloseIconClicked() {
        when (val currentState = state.value) {
            is SearchState.Content -> {
                val previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword }
                state {
                    SearchState.Searching(
                        textFieldValue = TextFieldValue(),
                        previousSearchList = previousSearchList,
                        suggestedEvents = listOf(),
                        popularQueries = listOf(),
                        previousState = currentState,
                    )
                }
            }
            is SearchState.NetworkError -> {
                val previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword }
                state {
                    SearchState.Searching(
                        textFieldValue = TextFieldValue(),
                        previousSearchList = previousSearchList,
                        suggestedEvents = listOf(),
                        popularQueries = listOf(),
                        previousState = currentState,
                    )
                }
            }
            is SearchState.Searching -> {
                // previousState is taken from the current Searching state and is not the current
                // state itself. Wrapping Searching inside Searching would make Cancel restore the
                // search bar.
                val previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword }
                state {
                    SearchState.Searching(
                        textFieldValue = TextFieldValue(),
                        previousSearchList = previousSearchList,
                        suggestedEvents = listOf(),
                        popularQueries = listOf(),
                        previousState = currentState.previousState,
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Typing outside Searching is ignored.
     */
    private suspend fun handleSearchQueryChanged(searchQuery: TextFieldValue) {
        if (state.value !is SearchState.Searching) {
            return
        }

        val searchingState = state.value
        if (searchingState is SearchState.Searching) {
            // The text field updates at once, before any network call, so typing is never held up
            // by autocomplete.
            state { searchingState.searchingStateWithQuery(searchQuery) }
        }

        // The earlier request is cancelled even when the new text is blank. That stops stale
        // suggestions from replacing the recent-keyword list set below.
        searchAutocompleteJob?.cancel()
        if (searchQuery.text.isNotBlank()) {
            searchAutocompleteJob = viewModelScope.launch {
                // A failed lookup is returned unchanged and leaves the state as it is.
                getAutocompleteResults(searchQuery.text).fold(
                    { Either.Left(it) },
                    { autocompleteResult ->
                        val currentState = state.value
                        // The state is checked again after the network call. If the bar was closed
                        // meanwhile, the result is dropped instead of reopening the bar.
                        if (currentState is SearchState.Searching) {
                            state {
                                currentState.searchingStateWithAutocomplete(autocompleteResult)
                            }
                        }
                        Either.Right(Unit)
                    },
                )
            }
        } else {
            // Blank text, for example "" after clearing or "  ", shows the stored recent keywords
            // and sends no request.
            val previousSearchList = getPreviousSearchKeywords().orEmpty().map { it.keyword }
            val currentState = state.value
            if (currentState is SearchState.Searching) {
                state {
                    currentState.searchingStateWithSuggestions(previousSearchList)
                }
            }
        }
    }

    /**
     * Only forwards the choice to the use case. The screen changes when the filter flow emits, and
     * that emission restarts the search.
     */
    private fun handleSearchFilterSelected(searchFilter: String) {
        selectSearchFilter(filterId = searchFilter)
    }

    /**
     * The filter pill is logged both to analytics and to the experiment logger before the detail
     * screen opens.
     */
    private fun handleFilterPillClicked() {
        analytics.trackEvent(
            SearchAnalyticsEvent(
                action = SearchAction.SearchFiltersTap,
                searchAnalyticsType = SearchAnalyticsType.SearchFiltersTap,
            ),
        )
        val experimentMetrics = ExperimentMetrics(
            pageGroup = "Search Results Page",
            area = "All",
            action = "Click - Filter Button (Android)",
        )
        experimentLogger(experimentMetrics)

        effect { SearchEffect.NavigateToFilterDetailScreen }
    }

    /**
     * The date pill is tracked in analytics only; it has no experiment metric.
     */
    private fun handleDatePillClicked() {
        analytics.trackEvent(
            SearchAnalyticsEvent(
                action = SearchAction.SearchDateTap,
            ),
        )
        effect { SearchEffect.NavigateToDateDetailScreen }
    }

    /**
     * A failed request, or a null promoted event, leaves the state as it is. The ad is attached
     * only to Loading or Content, so an ad that arrives while the state is InitialLoading,
     * Searching or an error is not kept.
     */
    private suspend fun handleRequestInterstitialAd(event: SearchEvent.RequestInterstitialAd) {
        getInterstitialAd(event.promotedSearchParams)
            .onRight { promotedEvent ->
                promotedEvent?.toUI()?.let { ad ->
                    state {
                        when (val ps = this) {
                            is SearchState.Loading -> ps.copy(interstitialAd = ad)
                            is SearchState.Content -> ps.copy(interstitialAd = ad)
                            else -> ps
                        }
                    }
                }
            }
    }

    /**
     * The interstitial always opens the listing screen and does not check the third-party redirect
     * flag used for event cards.
     */
    private fun handleInterstitialEventClicked(event: SearchEvent.ClickInterstitialAd) {
        effect {
            SearchEffect.NavigateToListingScreen(eventId = event.eventId)
        }
    }

    /**
     * The ad is cleared only from Content; in any other state the close is ignored.
     */
    private fun handleInterstitialClose() {
        state {
            when (val ps = this) {
                is SearchState.Content -> ps.copy(interstitialAd = null)
                else -> ps
            }
        }
    }

    /**
     * Only one filter collection runs at a time. Each emission starts a new first-page search:
     * behind the search bar while Searching, through Loading from any other state, so a changed
     * date, place or category narrows the shown results.
     */
    private fun collectSearchFilters(isSearchFilterExperimentEnabled: Boolean) {
        // The previous collection is cancelled first. Otherwise two collections would each start
        // searches and overwrite each other's results.
        searchFilterCollectionJob?.cancel()

        searchFilterCollectionJob = viewModelScope.launch {
            observeSearchFilters()
                .collect { searchFiltersEither ->
                    // A failure to load the filters is a failed start; Retry collects them again.
                    val searchFiltersUiModel = when (searchFiltersEither) {
                        is Either.Left -> {
                            // return@collect ends only this emission. The flow keeps being
                            // collected, so a later successful emission can still start a search.
                            state { SearchState.InitializationError }
                            return@collect
                        }
                        is Either.Right -> searchFiltersEither.value.toSearchScreenFiltersUIModel()
                    }
                    // When the bar is closed, Loading replaces the visible state. When it is open,
                    // the new search runs behind the bar, so the text and suggestions stay in
                    // place.
                    if (state.value !is SearchState.Searching) {
                        calculateLoadingStateAndFetchSearchResults(
                            searchFiltersUiModel = searchFiltersUiModel,
                            isSearchFilterExperimentEnabled = isSearchFilterExperimentEnabled,
                        )
                    } else if (state.value is SearchState.Searching) {
                        calculateSearchingStateAndFetchSearchResults(
                            searchFiltersUiModel = searchFiltersUiModel,
                            currentState = state.value as SearchState.Searching,
                            isSearchFilterExperimentEnabled = isSearchFilterExperimentEnabled,
                        )
                    }
                }
        }
    }

    /**
     * The collection runs in viewModelScope without a stored job, so calling this again starts
     * another collection. Each emission rewrites the favourite flags of the shown cards.
     */
    private fun collectBookmarks() {
        observeBookmarks()
            .onEach(::calculateStateAfterBookmarkUpdate)
            .launchIn(viewModelScope)
    }

    /**
     * Left results become a failure state and Right results are merged in. Cancelling first keeps
     * a slow earlier page from landing after a newer request.
     */
    private fun collectSearchResults(isInitialRequest: Boolean) {
        searchResultCollectionJob?.cancel()

        searchResultCollectionJob = viewModelScope.launch {
            getSearchResults(isInitialRequest)
                .collect { either ->
                    either.fold(
                        ifLeft = {
                            calculateStateAfterSearchResultsFailure()
                        },
                        ifRight = { searchResults ->
                            calculateStateAfterSearchResultsUpdate(searchResults = searchResults)
                        },
                    )
                }
        }
    }

    /**
     * Used when the results area is visible. Loading is built only from the filters and the flag,
     * so any previous cards and ad are dropped before the first page is fetched.
     */
    private fun calculateLoadingStateAndFetchSearchResults(
        searchFiltersUiModel: SearchFiltersUIModel,
        isSearchFilterExperimentEnabled: Boolean,
    ) {
        state {
            SearchState.Loading(
                searchFiltersUiModel = searchFiltersUiModel,
                isSearchBarFilterEnabled = isSearchFilterExperimentEnabled,
            )
        }
        collectSearchResults(isInitialRequest = true)
    }

    /**
     * Only previousState changes, so the user's text, keywords and suggestions stay on screen
     * while the first page loads behind the bar.
     */
    private fun calculateSearchingStateAndFetchSearchResults(
        searchFiltersUiModel: SearchFiltersUIModel,
        currentState: SearchState.Searching,
        isSearchFilterExperimentEnabled: Boolean,
    ) {
        state {
            currentState.copy(
                previousState = SearchState.Loading(
                    searchFiltersUiModel = searchFiltersUiModel,
                    isSearchBarFilterEnabled = isSearchFilterExperimentEnabled,
                ),
            )
        }
        // A first-page request; its result turns the hidden Loading into Content.
        collectSearchResults(isInitialRequest = true)
    }

    /**
     * Updates the list of event card models based on the bookmark types and their corresponding event ids.
     */
    private fun calculateStateAfterBookmarkUpdate(bookmarks: Map<SearchBookmarkType, Set<String>>) {
        (state.value as? SearchState.Content)?.let { prevState ->
            val eventCardModels = prevState.eventCardModels.map { eventModel ->
                eventModel.copy(
                    isFavorited = bookmarks[SearchBookmarkType.EVENT]?.contains(eventModel.id) ?: false,
                )
            }
            // Only a visible Content is updated; cards hidden behind an open search bar keep their
            // old flags. Example: {EVENT: {"e1"}} marks card e1 as favourited and clears all
            // others. With no EVENT key, every card becomes unfavourited. The sponsored approach
            // is asked again and interstitialAd is not passed.
            state {
                SearchState.Content(
                    eventCardModels = eventCardModels,
                    sponsoredEvents = prevState.sponsoredEvents,
                    endOfList = prevState.endOfList,
                    searchFiltersUiModel = prevState.searchFiltersUiModel,
                    eventCount = prevState.eventCount,
                    sponsoredApproach = adsSponsoredExperiment(),
                    isSearchBarFilterEnabled = prevState.isSearchBarFilterEnabled,
                )
            }
        }
    }

    /**
     * Calculates and updates the state of the search screen based on the current state and the new search results.
     * Appends the new search results to the current search results, if available.
     */
    private fun calculateStateAfterSearchResultsUpdate(searchResults: SearchResults) {
        // The new state depends on what is shown when the results arrive, because the search bar
        // may have opened after the request started.
        state {
            val newState = when (val currentState = state.value) {
                is SearchState.Loading -> {
                    // The first page replaces Loading. The total count comes from this response
                    // and the pending interstitial ad is carried over.
                    SearchState.Content(
                        eventCardModels = searchResults.events.map { it.toUiModel() },
                        sponsoredEvents = searchResults.sponsoredEvents.map {
                            it.toEventCardModel()
                        },
                        endOfList = searchResults.endOfList,
                        searchFiltersUiModel = currentState.searchFiltersUiModel,
                        eventCount = searchResults.eventCount,
                        interstitialAd = currentState.interstitialAd,
                        sponsoredApproach = adsSponsoredExperiment(),
                        isSearchBarFilterEnabled = currentState.isSearchBarFilterEnabled,
                    )
                }

                is SearchState.Content -> {
                    // A later page is appended, while sponsored events are replaced by those of
                    // the new page. Example: 20 cards plus a page of 20 gives 40. eventCount stays
                    // as it was on the first page.
                    SearchState.Content(
                        eventCardModels = currentState.eventCardModels
                            .plus(
                                searchResults.events.map { it.toUiModel() },
                            ),
                        sponsoredEvents = searchResults.sponsoredEvents.map {
                            it.toEventCardModel()
                        },
                        endOfList = searchResults.endOfList,
                        searchFiltersUiModel = currentState.searchFiltersUiModel,
                        eventCount = currentState.eventCount,
                        interstitialAd = currentState.interstitialAd,
                        sponsoredApproach = adsSponsoredExperiment(),
                        isSearchBarFilterEnabled = currentState.isSearchBarFilterEnabled,
                    )
                }

                is SearchState.Searching -> {
                    // Results that arrive while the bar is open update only the hidden state,
                    // using the same append or first-page rules as above. The text and suggestions
                    // are copied unchanged.
                    SearchState.Searching(
                        textFieldValue = currentState.textFieldValue,
                        previousSearchList = currentState.previousSearchList,
                        popularQueries = currentState.popularQueries,
                        suggestedEvents = currentState.suggestedEvents,
                        previousState =
                        when (currentState.previousState) {
                            is SearchState.Content -> SearchState.Content(
                                eventCardModels = currentState.previousState.eventCardModels
                                    .plus(
                                        searchResults.events.map { it.toUiModel() },
                                    ),
                                sponsoredEvents = searchResults.sponsoredEvents.map {
                                    it.toEventCardModel()
                                },
                                endOfList = searchResults.endOfList,
                                searchFiltersUiModel = currentState.previousState.searchFiltersUiModel,
                                eventCount = currentState.previousState.eventCount,
                                interstitialAd = currentState.previousState.interstitialAd,
                                sponsoredApproach = adsSponsoredExperiment(),
                                isSearchBarFilterEnabled = currentState.previousState.isSearchBarFilterEnabled,
                            )

                            is SearchState.Loading -> SearchState.Content(
                                eventCardModels = searchResults.events.map { it.toUiModel() },
                                sponsoredEvents = searchResults.sponsoredEvents.map {
                                    it.toEventCardModel()
                                },
                                endOfList = searchResults.endOfList,
                                searchFiltersUiModel = currentState.previousState.searchFiltersUiModel,
                                eventCount = searchResults.eventCount,
                                interstitialAd = currentState.previousState.interstitialAd,
                                sponsoredApproach = adsSponsoredExperiment(),
                                isSearchBarFilterEnabled = currentState.previousState.isSearchBarFilterEnabled,
                            )

                            else -> SearchState.InitializationError
                        },
                    )
                }

                else -> {
                    // Results that arrive in InitialLoading, NetworkError or InitializationError
                    // become InitializationError.
                    SearchState.InitializationError
                }
            }
            newState
        }
    }

    /**
     * Calculates and updates the state of the search screen when an error occurs while fetching search results.
     * If the current state is Content, whose eventCardModels are not empty sets the endOfList flag to true;
     * otherwise, it sets the state to NetworkError.
     */
    private fun calculateStateAfterSearchResultsFailure() {
        // Example: Content with 40 cards becomes the same list with endOfList = true, which stops
        // further paging. Content with no cards, or Loading, becomes a network error built from
        // its filters. While Searching, a hidden Content always becomes a network error whatever
        // its card count, and any other hidden state becomes InitializationError.
        state {
            when (val currentState = state.value) {
                is SearchState.Content -> {
                    if (currentState.eventCardModels.isNotEmpty()) {
                        currentState.copy(endOfList = true)
                    } else {
                        currentState.searchFiltersUiModel.acquireNetworkErrorFromSearchSubmission()
                    }
                }
                is SearchState.Loading -> currentState.searchFiltersUiModel.acquireNetworkErrorFromSearchSubmission()
                is SearchState.Searching -> currentState.copy(
                    previousState = when (currentState.previousState) {
                        is SearchState.Content -> currentState.previousState.searchFiltersUiModel
                            .acquireNetworkErrorFromSearchSubmission()
                        else -> SearchState.InitializationError
                    },
                )
                is SearchState.NetworkError -> {
                    // A failed retry rebuilds the network error from the same filters.
                    currentState.searchFiltersUiModel.acquireNetworkErrorFromSearchSubmission()
                }
                else -> {
                    // Failures in InitialLoading or InitializationError become
                    // InitializationError.
                    SearchState.InitializationError
                }
            }
        }
    }
}
