/*
 * Holds the state of a search screen: autocomplete suggestions, paged event and organizer results,
 * and the full results from the first event page, each published through a LiveEvent. searchEvents
 * and searchOrganizers store the parameters, reset their pagination, save the query keyword and
 * load a first page. The next-page methods reuse those stored parameters, which both pagination
 * lambdas read. Autocomplete is separate: an empty query yields history keywords, and any other
 * query caches the returned events and builds keyword and event suggestions. Only
 * ConnectionException becomes an Error state; other exceptions propagate out of the launched
 * coroutine.
 */
package com.callevik.attendee.search.viewModels

import android.location.Location
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginationDelegate
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.SearchKeywordDao
import com.callevik.attendee.models.getNoLocationSelected
import com.callevik.attendee.network.SearchService
import com.callevik.attendee.network.utils.emptyPaginatedList
import com.callevik.attendee.network.utils.switch_
import com.callevik.attendee.search.utils.SearchSuggestion
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.search.SearchKeyword
import com.callevik.models.search.SearchParameters
import com.callevik.network.attendee.AutocompleteResponse
import com.callevik.network.attendee.SearchResults
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

/**
 * The defaults come from AttendeeComponent and AttendeeRoom, and other instances can be passed in
 * their place.
 */
class SearchViewModel(
    internal val searchService: SearchService = AttendeeComponent.component.searchService,
    private val searchKeywordDao: SearchKeywordDao = AttendeeRoom.instance.searchKeywordDao,
    internal val destinationEventDao: DestinationEventDao = AttendeeRoom.instance.destinationEventDao
) :
    ViewModel() {

    /**
     * Set by whichever search ran last and read with !! by both pagination lambdas, so a search
     * must run before any page loads; the next-page methods return early while it is null.
     */
    private var searchParameters: SearchParameters? = null

    /**
     * Copied into the parameters only by searchEvents; organizer searches send no GPS location.
     */
    var currentLocation: Location? = null

    /**
     * The argument is the query used in the search
     */
    val suggestions = LiveEvent<ResourceState<Pair<String, List<SearchSuggestion>>>>()

    val events = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()
    private val searchEventsPagination by pagination<DestinationEvent> {
        // The lambda argument is null for the first page, and switch_ reduces the full response to
        // its paged event list.
        searchService.searchEvents(searchParameters!!, it).switch_ { r ->
            // Only the first page publishes the full search results
            if (it == null) searchResults.emit(r)
            // A response without events yields an empty page rather than a failure.
            r.events?.paginatedList() ?: emptyPaginatedList()
        }
    }

    val organizers = LiveEvent<ResourceState<PageResult<DestinationProfile>>>()
    private val searchOrganizersPagination by pagination<DestinationProfile> {
        searchService.searchProfiles(searchParameters!!, it)
    }

    val searchResults = LiveEvent<SearchResults>()

    /**
     * Method call to start an auto complete request.
     *
     * @param query the query to search for.
     * @param parameters the search parameters to perform in the call.
     */
    fun autocomplete(
        query: String,
        parameters: SearchParameters,
        currentLocation: Location?
    ) = launch {
        // Only a truly empty string skips the network; a query of spaces is trimmed to empty and
        // still sent.
        if (query.isEmpty()) {
            // get historical keywords
            suggestions.emit(ResourceState.Success(Pair(query, getHistoricalKeywords())))
            return@launch
        }

        try {
            suggestions.emit(ResourceState.Running)

            // The trim drops leading and trailing spaces and control characters, so "  jazz\n" is
            // sent as "jazz". The RuntimeException thrown on a null call is not caught below.
            val call = searchService.autocomplete(
                query = query.trim { it <= ' ' },
                searchParameters = parameters,
                currentLocation = currentLocation
            ) ?: throw RuntimeException("SimpleCall<${AutocompleteResponse::class.java.simpleName}> is null. Did you mock it properly? ")

            val autocompleteResponse = suspendingNetworkCall { call.execute() }
            // Returned events are stored locally before the suggestions are built.
            destinationEventDao.insert(autocompleteResponse.events)

            // Keywords come first, then events, giving at most 4 + 4 = 8 suggestions.
            val list = mutableListOf<SearchSuggestion>()
            list.addAll(
                extractQueriesSuggestions(query, autocompleteResponse)
            )
            list.addAll(
                extractEventSuggestions(autocompleteResponse)
            )

            // The pair carries the query as typed, not the trimmed form that was sent.
            suggestions.emit(ResourceState.Success(Pair(query, list)))
        } catch (e: ConnectionException) {
            suggestions.emit(ResourceState.Error(e))
        }
    }

    fun searchEvents(parameters: SearchParameters) = launch {
        try {
            this@SearchViewModel.searchParameters = parameters
            // This sets gpsLocation on the caller's own parameters object, since the field holds
            // the same reference.
            searchParameters!!.gpsLocation = currentLocation
            // Cleared before the first load so paging starts over for the new parameters.
            searchEventsPagination.clear()
            events.emit(ResourceState.Running)

            storeQuery(parameters)

            // With no location selected and no GPS fix, an empty page is built locally: nothing is
            // requested and searchResults is not emitted.
            val pageResult = if (searchParameters!!.getNoLocationSelected() && searchParameters!!.gpsLocation == null) {
                PageResult(emptyList(), false, 0)
            } else {
                searchEventsPagination.loadNextPage()
            }
            events.emit(ResourceState.Success(pageResult))
        } catch (e: ConnectionException) {
            events.emit(ResourceState.Error(e))
        }
    }

    fun searchOrganizers(parameters: SearchParameters) = launch {
        try {
            this@SearchViewModel.searchParameters = parameters
            searchOrganizersPagination.clear()
            organizers.emit(ResourceState.Running)

            storeQuery(parameters)

            val pageResult = searchOrganizersPagination.loadNextPage()
            organizers.emit(ResourceState.Success(pageResult))
        } catch (e: ConnectionException) {
            organizers.emit(ResourceState.Error(e))
        }
    }

    /**
     * Continues the last search, emitting Running before each page.
     */
    fun loadNextEventsPage() = launch {
        if (searchParameters == null) return@launch
        try {
            events.emit(ResourceState.Running)

            val pageResult = searchEventsPagination.loadNextPage()
            events.emit(ResourceState.Success(pageResult))
        } catch (e: ConnectionException) {
            events.emit(ResourceState.Error(e))
        }
    }

    fun loadNextOrganizersPage() = launch {
        if (searchParameters == null) return@launch
        try {
            organizers.emit(ResourceState.Running)

            val pageResult = searchOrganizersPagination.loadNextPage()
            organizers.emit(ResourceState.Success(pageResult))
        } catch (e: ConnectionException) {
            organizers.emit(ResourceState.Error(e))
        }
    }

    /**
     * Null or empty queries are not saved to the history.
     */
    private fun storeQuery(searchParameters: SearchParameters) {
        searchParameters.query?.nullIfNullOrEmpty()?.let {
            searchKeywordDao.saveKeywordToDb(it, searchParameters.location)
        }
    }

    /*
     * INTERNAL
     */

    internal fun extractQueriesSuggestions(
        query: String,
        autocompleteResponse: AutocompleteResponse
    ) = autocompleteResponse.queries
        .filter { it != query }
        .take(4)
        .map { SearchSuggestion.Keyword(SearchKeyword(null, it, null)) }

    /**
     * The first four events are taken as given, without filtering.
     */
    internal fun extractEventSuggestions(autocompleteResponse: AutocompleteResponse): List<SearchSuggestion.Event> {
        return autocompleteResponse.events
            .take(4)
            .map { SearchSuggestion.Event(it) }
    }

    /**
     * The first four history keywords, in the order the DAO returns them.
     */
    internal fun getHistoricalKeywords() = searchKeywordDao.allHistory()
        .take(4)
        .map { SearchSuggestion.Keyword(it) }
}
