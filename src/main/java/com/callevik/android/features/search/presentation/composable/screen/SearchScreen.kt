/*
 * Draws the search screen from SearchViewModel's state and turns each user action into a
 * SearchEvent for that view model or an EngagementEvent for the engagement view model. State
 * passes through HandleSearchScreenState, which picks the interstitial ad, the toolbar bottom row
 * and the list content for the current SearchState subtype. Effects pass separately through
 * HandleSearchScreenEffects, which runs each new effect once inside a LaunchedEffect to navigate,
 * share, update bookmarks, move focus or drive Develytics traces. One FocusRequester is shared by
 * both paths, so the effect side can focus the field that the state side draws.
 */
package com.callevik.android.features.search.presentation.composable.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.search.presentation.composable.view.content.searchContentView
import com.callevik.android.features.search.presentation.composable.view.error.searchLocationErrorView
import com.callevik.android.features.search.presentation.composable.view.error.searchNetworkErrorView
import com.callevik.android.features.search.presentation.composable.view.loading.searchInitialLoadingView
import com.callevik.android.features.search.presentation.composable.view.loading.searchLoadingView
import com.callevik.android.features.search.presentation.composable.view.loading.searchStatSigInitializationView
import com.callevik.android.features.search.presentation.composable.view.parent.SearchParentView
import com.callevik.android.features.search.presentation.composable.view.SearchToolbarBottomView
import com.callevik.android.features.search.presentation.composable.view.toolbar.searchSearchingView
import com.callevik.android.features.search.presentation.listener.SearchEventBookmarksListener
import com.callevik.android.features.search.presentation.model.contract.EngagementEvent
import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.features.search.presentation.model.contract.SearchEvent
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.model.util.acquireTextFieldFromCurrentState
import com.callevik.android.features.search.presentation.model.util.isSearchBarFilterEnabled
import com.callevik.android.features.search.presentation.navigation.ExternalNavigation
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel
import com.callevik.android.features.search.presentation.viewmodel.SearchViewModel
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.time.SearchDateFormatter
import com.callevik.features.ads.ui_models.PromotedEventUI

/**
 * Entry composable that wires both view models to the stateless renderers below. The click and
 * impression lambdas read searchViewModel.state.value when they run, not the collected state, so
 * their Content check sees the latest state even if a recomposition has not happened yet.
 */
@Composable
internal fun SearchScreen(
    searchViewModel: SearchViewModel,
    searchEngagementViewModel: SearchEngagementViewModel,
    externalNavigation: ExternalNavigation,
    internalNavigation: InternalNavigation,
    eventDateTimeFormatter: EventDateTimeFormatter,
    searchDateFormatter: SearchDateFormatter,
    searchEventBookmarksListener: SearchEventBookmarksListener,
    develytics: Develytics,
    openShareSheet: (share: ShareableEvent) -> Unit
) {

    // Remembered so the same instance lives across recompositions. The effect handler calls
    // requestFocus on this object, which only works if it is the same instance that
    // SearchParentView received and attached to a focusable node.
    val focusRequester = remember { FocusRequester() }

    // Reading .value here makes this composable recompose on every new state, which re-runs
    // HandleSearchScreenState with the new subtype.
    val state = searchViewModel.state.collectAsState().value
    HandleSearchScreenState(
        state = state,
        eventDateTimeFormatter = eventDateTimeFormatter,
        searchDateFormatter = searchDateFormatter,
        focusRequester = focusRequester,
        searchSubmittedAction = { searchQuery ->
            searchViewModel.event(
                event = SearchEvent.SearchQuerySubmitted(searchQuery)
            )
        },
        searchbarClickedAction = {
            searchViewModel.event(SearchEvent.SearchBarClicked)
        },
        cancelButtonClickedAction = {
            searchViewModel.event(SearchEvent.CancelButtonClicked)
        },
        closeIconClickedAction = {
            searchViewModel.event(SearchEvent.CloseIconClicked)
        },
        locationPillAction = {
            searchViewModel.event(SearchEvent.LocationPillClicked)
        },
        triggerRetry = {
            searchViewModel.event(SearchEvent.Retry)
        },
        eventClickedAction = { eventId, isSponsored ->
            if (searchViewModel.state.value is SearchState.Content) {
                // Clicks are tracked only while the state is Content. The same eventClickedAction
                // is also passed to searchSearchingView for suggested events, so clicks made while
                // Searching still send EventClicked but record no click engagement.
                searchEngagementViewModel.event(EngagementEvent.TrackClickEvent(eventId))
            }
            searchViewModel.event(SearchEvent.EventClicked(eventId, isSponsored))
        },
        bookmarkClickedAction = { event, isBookmarked ->
            searchViewModel.event(SearchEvent.BookmarkClicked(event, isBookmarked))
        },
        shareClickedAction = { event ->
            searchViewModel.event(SearchEvent.ShareClicked(event))
        },
        endOfFeedReachedAction = {
            searchViewModel.event(event = SearchEvent.EndOfFeedReached)
        },
        searchQueryChangedAction = { textFieldValue ->
            searchViewModel.event(SearchEvent.SearchQueryChanged(textFieldValue))
        },
        previousSearchClickedAction = { query ->
            searchViewModel.event(SearchEvent.SearchQuerySubmitted(query))
        },
        previousSearchClearedAction = { query ->
            searchViewModel.event(SearchEvent.PreviousSearchQueryCleared(query))
        },
        filterSelectedAction = { query ->
            searchViewModel.event(SearchEvent.SearchFilterSelected(query))
        },
        filterPillClickedAction = {
            searchViewModel.event(SearchEvent.FilterPillClicked)
        },
        datePillClickedAction = {
            searchViewModel.event(SearchEvent.DatePillClicked)
        },
        onEventShown = { event ->
            if (searchViewModel.state.value is SearchState.Content) {
                // Impressions count only in the Content state, for the same reason as the click
                // check above. Sponsored and interstitial impressions below have no such state
                // check.
                searchEngagementViewModel.event(EngagementEvent.TrackImpressionEvent(event.id))
            }
        },
        onInterstitialShown = { eventId ->
            searchEngagementViewModel.event(
                EngagementEvent.TrackInterstitialImpressionEvent(eventId)
            )
        },
        onInterstitialClose = {
            searchViewModel.event(SearchEvent.CloseInterstitialAd)
        },
        onInterstitialEventClick = { eventId ->
            searchViewModel.event(SearchEvent.ClickInterstitialAd(eventId))
            searchEngagementViewModel.event(EngagementEvent.TrackInterstitialClickEvent(eventId))
        },
        onSponsoredShown = { event ->
            searchEngagementViewModel.event(
                EngagementEvent.TrackSponsoredImpressionEvent(event.id),
            )
        },
        onSponsoredClick = { event ->
            searchEngagementViewModel.event(
                EngagementEvent.TrackSponsoredClickEvent(event.id),
            )
        },
    )

    // SearchEffect.None is the initial value, so nothing runs until the view model emits its first
    // effect.
    val effect = searchViewModel.effect.collectAsState(SearchEffect.None).value
    HandleSearchScreenEffects(
        effect = effect,
        externalNavigation = externalNavigation,
        internalNavigation = internalNavigation,
        develytics = develytics,
        openShareSheet = openShareSheet,
        requestFocus = { focusRequester.requestFocus() },
        searchEventBookmarksListener = searchEventBookmarksListener
    )
}

/**
 * Runs side effects that must happen once rather than on every recomposition. Each branch calls a
 * navigator, a listener, Develytics or a passed-in lambda. None of them feeds a result back into
 * the view model from here.
 */
@Composable
fun HandleSearchScreenEffects(
    effect: SearchEffect,
    externalNavigation: ExternalNavigation,
    internalNavigation: InternalNavigation,
    develytics: Develytics,
    openShareSheet: (share: ShareableEvent) -> Unit,
    requestFocus: () -> Unit,
    searchEventBookmarksListener: SearchEventBookmarksListener,
) {
    // Keyed on the effect value, so the block restarts only when the effect changes. If an effect
    // equals the one before it, the key is unchanged and its action does not run again.
    LaunchedEffect(key1 = effect) {
        // None is the idle value. Skipping it means the block does nothing on first composition or
        // before any effect arrives.
        if (effect != SearchEffect.None) {
            when (effect) {
                // Location selection and listing detail go through ExternalNavigation. Date and
                // filter detail further down go through InternalNavigation.
                SearchEffect.NavigateToSelectLocationScreen -> externalNavigation.navigateToSelectLocationScreen()
                is SearchEffect.NavigateToListingScreen -> externalNavigation.navigateToDetailRoute(
                    eventId = effect.eventId
                )

                is SearchEffect.ShowSharePopUp -> {
                    // The share sheet is opened by the caller's lambda, with the ShareableEvent
                    // carried by the effect.
                    openShareSheet(effect.event)
                }

                is SearchEffect.BookmarkClickedEffect -> {
                    // The flag decides the direction. true adds the event to bookmarks and false
                    // removes it. Both calls pass the event's id and name.
                    if (effect.isBookmarked) {
                        searchEventBookmarksListener.addEventToBookmarks(
                            eventId = effect.event.id,
                            name = effect.event.eventName
                        )
                    } else {
                        searchEventBookmarksListener.removeEventFromBookmarks(
                            eventId = effect.event.id,
                            name = effect.event.eventName
                        )
                    }
                }

                // The date and filter detail screens are reached through InternalNavigation,
                // unlike the other destinations in this when.
                SearchEffect.NavigateToDateDetailScreen -> internalNavigation.navigateToDateDetailScreen()
                SearchEffect.NavigateToFilterDetailScreen -> internalNavigation.navigateToFilterDetailScreen()

                // Focuses whatever node the shared FocusRequester is attached to. This only works
                // once SearchParentView has composed with it.
                SearchEffect.RequestFocusOnKeyboard -> requestFocus()

                is SearchEffect.NavigateToWebViewScreen -> externalNavigation.navigateToWebviewScreen(
                    eventName = effect.title,
                    ticketsUrl = effect.url,
                )

                is SearchEffect.AbandonTimeToInteract -> develytics.abandonTrace(key = effect.trace.key)
                is SearchEffect.StartTimeToInteract -> develytics.startTrace(trace = effect.trace)
                is SearchEffect.StopTimeToInteract -> develytics.stopTrace(key = effect.trace.key)

                else -> Unit
            }
        }
    }
}

/**
 * Stateless renderer that turns one SearchState into the parameters of SearchParentView. It
 * derives the interstitial ad, the text field value, the cancel and enabled flags and the filter
 * flag. It hands the toolbar bottom and the list body to the two state-dispatch helpers below.
 */
@Suppress("LongParameterList", "CyclomaticComplexMethod")
@Composable
fun HandleSearchScreenState(
    state: SearchState,
    eventDateTimeFormatter: EventDateTimeFormatter,
    searchDateFormatter: SearchDateFormatter,
    focusRequester: FocusRequester,
    searchSubmittedAction: (query: String) -> Unit,
    searchbarClickedAction: () -> Unit,
    cancelButtonClickedAction: () -> Unit,
    closeIconClickedAction: () -> Unit,
    locationPillAction: () -> Unit,
    triggerRetry: () -> Unit,
    eventClickedAction: (eventId: String, isSponsored: Boolean) -> Unit,
    bookmarkClickedAction: (eventCardModel: EventCardModel, isBookmarked: Boolean) -> Unit,
    shareClickedAction: (eventCardModel: EventCardModel) -> Unit,
    endOfFeedReachedAction: () -> Unit,
    searchQueryChangedAction: (textFieldValue: TextFieldValue) -> Unit,
    previousSearchClickedAction: (query: String) -> Unit,
    previousSearchClearedAction: (query: String) -> Unit,
    filterSelectedAction: (query: String) -> Unit,
    filterPillClickedAction: () -> Unit,
    datePillClickedAction: () -> Unit,
    onEventShown: (event: EventCardModel) -> Unit,
    onInterstitialShown: (eventId: String) -> Unit,
    onInterstitialClose: () -> Unit,
    onInterstitialEventClick: (eventId: String) -> Unit,
    onSponsoredShown: (event: EventCardModel) -> Unit,
    onSponsoredClick: (event: EventCardModel) -> Unit,
) {
    // This when is an expression with no else branch, so it must cover every SearchState subtype.
    // Adding a new subtype fails to compile until it is listed here. Only Content, InitialLoading
    // and Loading carry an ad. The other states pass null.
    val interstitialAd: PromotedEventUI? = when (state) {
        is SearchState.Content -> state.interstitialAd
        is SearchState.InitialLoading -> state.interstitialAd
        is SearchState.Loading -> state.interstitialAd
        is SearchState.NetworkError,
        is SearchState.Searching,
        SearchState.StatSigInitialization,
        SearchState.InitializationError,
        -> null
    }
    // The text shown in the search field comes from the state rather than local UI state, so each
    // SearchQueryChanged event has to come back through the view model before the field changes.
    val textFieldValue = state.acquireTextFieldFromCurrentState()
    // Created once at this call site, so the vertical scroll state stays the same object while the
    // state moves between subtypes.
    val lazyListState = rememberLazyListState()
    val isSearching = state is SearchState.Searching
    // Search is disabled only in Loading, InitialLoading and InitializationError. For example,
    // NetworkError, Searching, Content and StatSigInitialization all leave search enabled.
    val isNotLoading = state !is SearchState.Loading && state !is SearchState.InitialLoading && state !is SearchState.InitializationError

    // This value goes to SearchParentView. The toolbar lambda below works the flag out again from
    // the same state for SearchToolbarBottomView.
    val searchBarFilterEnabled = state.isSearchBarFilterEnabled()

    // Passed as a composable slot, so its remembered horizontal list state belongs to wherever
    // SearchParentView composes it, apart from the vertical list state.
    val searchToolbarBottomView: @Composable () -> Unit = {
        val horizontalLazyListState = rememberLazyListState()
        val searchBarFilterEnabledInner = state.isSearchBarFilterEnabled()
        state.DetermineSearchToolbarBottomViewFromState(
            horizontalLazyListState,
            locationPillAction,
            filterSelectedAction,
            filterPillClickedAction,
            datePillClickedAction,
            searchDateFormatter,
            searchBarFilterEnabledInner,
        )
    }
    // Cancel is shown only while Searching, and the child view lambda runs inside the
    // LazyListScope that SearchParentView gives it.
    SearchParentView(
        textFieldValue = textFieldValue,
        verticalLazyListState = lazyListState,
        focusRequester = focusRequester,
        isSearchBarFilterEnabled = searchBarFilterEnabled,
        searchbarClickedAction = searchbarClickedAction,
        filterPillClickedAction = filterPillClickedAction,
        cancelButtonClickedAction = cancelButtonClickedAction,
        closeIconClickedAction = closeIconClickedAction,
        searchSubmittedAction = searchSubmittedAction,
        searchQueryChangedAction = searchQueryChangedAction,
        toolbarBottom = searchToolbarBottomView,
        cancelVisible = isSearching,
        searchEnabled = isNotLoading,
        interstitialAd = interstitialAd,
        onInterstitialShown = onInterstitialShown,
        onInterstitialClose = onInterstitialClose,
        onInterstitialEventClick = onInterstitialEventClick,
        searchChildView = {
            this.determineSearchChildViewFromState(
                state,
                eventDateTimeFormatter,
                triggerRetry,
                eventClickedAction,
                bookmarkClickedAction,
                shareClickedAction,
                endOfFeedReachedAction,
                previousSearchClickedAction,
                previousSearchClearedAction,
                onEventShown,
                onSponsoredShown,
                onSponsoredClick,
            )
        }
    )
}

/**
 * Non-composable LazyListScope extension that adds list items for the current state. Each branch
 * hands off to one view builder, and retry, click and query callbacks are passed through
 * unchanged.
 */
fun LazyListScope.determineSearchChildViewFromState(
    state: SearchState,
    eventDateTimeFormatter: EventDateTimeFormatter,
    triggerRetry: () -> Unit,
    eventClickedAction: (String, Boolean) -> Unit,
    bookmarkClickedAction: (EventCardModel, Boolean) -> Unit,
    shareClickedAction: (EventCardModel) -> Unit,
    endOfFeedReachedAction: () -> Unit,
    previousSearchClickedAction: (String) -> Unit,
    previousSearchClearedAction: (String) -> Unit,
    onEventShown: (EventCardModel) -> Unit,
    onSponsoredShown: (EventCardModel) -> Unit,
    onSponsoredClick: (EventCardModel) -> Unit,
) {
    // Every SearchState subtype has its own branch here. Both error views share triggerRetry, so a
    // network error and an initialization error each send SearchEvent.Retry.
    when (state) {
        is SearchState.Content -> {
            // Content is the only branch that gets bookmark, share, end-of-feed and sponsored
            // callbacks. So pagination and sponsored tracking happen only while results are shown.
            // The sponsored approach is read from the state itself.
            searchContentView(
                state = state,
                eventDateTimeFormatter = eventDateTimeFormatter,
                eventClickedAction = eventClickedAction,
                bookmarkClickedAction = bookmarkClickedAction,
                shareClickedAction = shareClickedAction,
                endOfFeedReachedAction = endOfFeedReachedAction,
                onEventShown = onEventShown,
                sponsoredApproach = state.sponsoredApproach,
                onSponsoredShown = onSponsoredShown,
                onSponsoredClick = onSponsoredClick,
            )
        }

        is SearchState.NetworkError -> searchNetworkErrorView(retryCallback = triggerRetry)
        is SearchState.InitializationError -> searchLocationErrorView(retryCallback = triggerRetry)

        is SearchState.InitialLoading -> searchInitialLoadingView()
        is SearchState.Loading -> searchLoadingView()

        is SearchState.Searching -> searchSearchingView(
            previousSearches = state.previousSearchList,
            popularQueries = state.popularQueries,
            suggestedEvents = state.suggestedEvents,
            eventDateTimeFormatter = eventDateTimeFormatter,
            searchClickedAction = previousSearchClickedAction,
            previousSearchClearedAction = previousSearchClearedAction,
            eventClickedAction = eventClickedAction
        )

        is SearchState.StatSigInitialization -> searchStatSigInitializationView()
    }
}

/**
 * Draws the filter and location pill row only for Content, Loading and NetworkError. Every other
 * state falls to else and draws nothing under the toolbar. The three branches are the same apart
 * from the subtype that supplies searchFiltersUiModel.
 */
@Composable
fun SearchState.DetermineSearchToolbarBottomViewFromState(
    horizontalLazyListState: LazyListState,
    locationPillAction: () -> Unit,
    filterSelectedAction: (String) -> Unit,
    filterPillClickedAction: () -> Unit,
    datePillClickedAction: () -> Unit,
    searchDateFormatter: SearchDateFormatter,
    isSearchBarFilterEnabled: Boolean,
) {

    when (this) {
        is SearchState.Content -> {
            // Read inside the branch because the smart cast to Content is what exposes
            // searchFiltersUiModel. The Loading and NetworkError branches each read their own copy
            // the same way.
            val searchFiltersUiModel = this.searchFiltersUiModel
            SearchToolbarBottomView(
                lazyListState = horizontalLazyListState,
                searchFiltersUiModel = searchFiltersUiModel,
                searchDateFormatter = searchDateFormatter,
                isFilterSearchBarFeatureEnabled = isSearchBarFilterEnabled,
                dateCalendarPillClickedAction = datePillClickedAction,
                filterPillClickedAction = filterPillClickedAction,
                locationPillClickedAction = locationPillAction,
                filterSelectedAction = filterSelectedAction
            )
        }

        is SearchState.Loading -> {
            // Same call as the Content branch, so the pills stay visible and clickable while
            // results load.
            val searchFiltersUiModel = this.searchFiltersUiModel
            SearchToolbarBottomView(
                lazyListState = horizontalLazyListState,
                searchFiltersUiModel = searchFiltersUiModel,
                searchDateFormatter = searchDateFormatter,
                isFilterSearchBarFeatureEnabled = isSearchBarFilterEnabled,
                dateCalendarPillClickedAction = datePillClickedAction,
                filterPillClickedAction = filterPillClickedAction,
                locationPillClickedAction = locationPillAction,
                filterSelectedAction = filterSelectedAction
            )
        }

        is SearchState.NetworkError -> {
            // Keeps the filter row on the error screen, so the user can change location, date or
            // filters from there as well as by retrying.
            val searchFiltersUiModel = this.searchFiltersUiModel
            SearchToolbarBottomView(
                lazyListState = horizontalLazyListState,
                searchFiltersUiModel = searchFiltersUiModel,
                searchDateFormatter = searchDateFormatter,
                isFilterSearchBarFeatureEnabled = isSearchBarFilterEnabled,
                dateCalendarPillClickedAction = datePillClickedAction,
                filterPillClickedAction = filterPillClickedAction,
                locationPillClickedAction = locationPillAction,
                filterSelectedAction = filterSelectedAction
            )
        }

        else -> Unit
    }
}
