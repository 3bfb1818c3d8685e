/*
 * Drives a search screen with autocomplete suggestions, paged event and organizer searches, and a
 * saved keyword history. Public calls run through launch and report on LiveEvent streams as
 * ResourceState Running, Success or Error; only ConnectionException is caught. searchEvents or
 * searchOrganizers must run first. Each stores the SearchParameters that both pagination delegates
 * read with !!, resets its paging and saves the query. The loadNext methods then continue from
 * that shared state.
 */
package com.callevik.attendee.legacy.search.viewModels

import android.location.Location
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.database.SearchKeywordDao
import com.callevik.attendee.legacy.models.noLocationSelected
import com.callevik.attendee.legacy.network.SearchService
import com.callevik.attendee.legacy.network.utils.emptyPaginatedList
import com.callevik.attendee.legacy.network.utils.switch_
import com.callevik.attendee.legacy.search.utils.SearchSuggestion
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.search.SearchKeyword
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.network.attendee.AutocompleteResponse
import com.callevik.legacy.network.attendee.SearchResults
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlin.Pair

class SearchViewModel(
    private val searchService: SearchService = AttendeeComponent.component.searchService,
    private val searchKeywordDao: SearchKeywordDao = AttendeeRoom.instance.searchKeywordDao,
    private val destinationEventDao: DestinationEventDao = AttendeeRoom.instance.destinationEventDao
) : ViewModel() {

    val suggestions = LiveEvent<ResourceState<Pair<String, List<SearchSuggestion>>>>()
    val events = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()
    val organizers = LiveEvent<ResourceState<PageResult<DestinationProfile>>>()
    val searchResults = LiveEvent<SearchResults>()

    /**
     * Shared by both paginations and replaced by every search call, so a later searchOrganizers
     * also changes the parameters used by loadNextEventsPage.
     */
    private var searchParameters: SearchParameters? = null
    /**
     * Copied into the parameters only by searchEvents; autocomplete takes its own location
     * argument, which shadows this field.
     */
    var currentLocation: Location? = null

    /**
     * The raw SearchResults are emitted only when the pagination argument is null. A response
     * without events yields an empty paginated list rather than failing.
     */
    private val searchEventsPagination by pagination {
        searchService.searchEvents(searchParameters = searchParameters!!, pagination = it).switch_ { searchResults ->
            if (it == null) {
                this.searchResults.emit(searchResults)
            }
            searchResults.events?.paginatedList() ?: emptyPaginatedList()
        }
    }

    private val searchOrganizersPagination by pagination {
        searchService.searchProfiles(searchParameters = searchParameters!!, pagination = it)
    }

    /**
     * An empty query uses no network and shows up to four history keywords. Any other query is
     * trimmed of characters at or below a space, so a spaces-only query is sent as an empty
     * string. Returned events are cached through destinationEventDao. Up to four query suggestions
     * are followed by up to four event suggestions, paired with the untrimmed query.
     */
    fun autocomplete(query: String, parameters: SearchParameters, currentLocation: Location?) = launch {
        when (query.isEmpty()) {
            true -> suggestions.emit(ResourceState.Success(query to getHistoricalKeywords()))
            else -> try {
                suggestions.emit(ResourceState.Running)
                val response = searchService.autocomplete(query.trim { it <= ' ' }, parameters, currentLocation)
                    .executeSuspending()
                destinationEventDao.insert(response.events)
                val result = mutableListOf<SearchSuggestion>()
                result.addAll(extractQueriesSuggestions(query, response))
                result.addAll(extractEventSuggestions(response))
                suggestions.emit(ResourceState.Success(query to result))
            } catch (ex: ConnectionException) {
                suggestions.emit(ResourceState.Error(ex))
            }
        }
    }

    fun searchEvents(parameters: SearchParameters) = launch {
        try {
            searchParameters = parameters
            // The caller's SearchParameters object itself is mutated here, since the field refers
            // to it.
            searchParameters!!.gpsLocation = currentLocation
            // Reset so loadNextPage starts the new search over instead of continuing the previous
            // one.
            searchEventsPagination.clear()
            events.emit(ResourceState.Running)
            // Runs before any request, so the keyword is saved even if the search then throws.
            storeQuery(parameters)
            // Without a chosen location or GPS fix, the request is skipped and an empty page is
            // emitted instead.
            if (searchParameters!!.noLocationSelected && searchParameters!!.gpsLocation == null) {
                // no location input, and no gps location
                events.emit(ResourceState.Success(PageResult<DestinationEvent>(emptyList(), false, 0)))
            } else {
                events.emit(ResourceState.Success(searchEventsPagination.loadNextPage()))
            }
        } catch (ex: ConnectionException) {
            events.emit(ResourceState.Error(ex))
        }
    }

    fun searchOrganizers(parameters: SearchParameters) = launch {
        try {
            searchParameters = parameters
            searchOrganizersPagination.clear()
            organizers.emit(ResourceState.Running)
            storeQuery(parameters)
            organizers.emit(ResourceState.Success(searchOrganizersPagination.loadNextPage()))
        } catch (ex: ConnectionException) {
            organizers.emit(ResourceState.Error(ex))
        }
    }

    fun loadNextEventsPage() = launch {
        // Guards against the !! on searchParameters inside the pagination lambdas when no search
        // has run yet.
        if (searchParameters == null) return@launch
        try {
            events.emit(ResourceState.Running)
            events.emit(ResourceState.Success(searchEventsPagination.loadNextPage()))
        } catch (ex: ConnectionException) {
            events.emit(ResourceState.Error(ex))
        }
    }

    fun loadNextOrganizersPage() = launch {
        if (searchParameters == null) return@launch
        try {
            organizers.emit(ResourceState.Running)
            organizers.emit(ResourceState.Success(searchOrganizersPagination.loadNextPage()))
        } catch (ex: ConnectionException) {
            organizers.emit(ResourceState.Error(ex))
        }
    }

    /**
     * Saves the keyword together with the parameters' location, only when the query is non-null
     * and survives nullIfNullOrEmpty.
     */
    private fun storeQuery(searchParameters: SearchParameters) {
        searchParameters.query
            ?.nullIfNullOrEmpty()
            ?.let { query ->
                searchKeywordDao.saveKeywordToDb(query, searchParameters.location)
            }
    }

    private fun extractQueriesSuggestions(
        query: String,
        autocompleteResponse: AutocompleteResponse
    ): List<SearchSuggestion.Keyword> {
        // Drops suggestions exactly equal to the typed, untrimmed query before taking four. For
        // example, typing "jazz" with queries [jazz, jazz club, jazz bar] leaves [jazz club, jazz
        // bar]. The keywords are wrapped with null id and location.
        return autocompleteResponse.queries
            .filter { it != query }
            .take(4)
            .map { SearchKeyword(null, it, null) }
            .map { SearchSuggestion.Keyword(it) }
    }

    private fun extractEventSuggestions(autocompleteResponse: AutocompleteResponse) =
        autocompleteResponse
            .events
            .take(4)
            .map { SearchSuggestion.Event(it) }

    /**
     * Takes the first four entries in the order allHistory returns them. This runs inside the
     * launched coroutine.
     */
    private fun getHistoricalKeywords() =
        searchKeywordDao
            .allHistory()
            .take(4)
            .map { SearchSuggestion.Keyword(it) }
}
