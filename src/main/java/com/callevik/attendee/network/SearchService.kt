package com.callevik.attendee.network

import android.content.Context
import android.location.Location
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.models.getBestUserLocation
import com.callevik.attendee.models.getCoordinates
import com.callevik.attendee.network.utils.switch_
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.getUserTimezone
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.DestinationTag
import com.callevik.models.network.ApiObject
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.attendee.AutocompleteResponse
import com.callevik.network.attendee.SearchApi
import com.callevik.network.attendee.SearchResults
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.toJson
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.simpleCall
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale

open class SearchService @JvmOverloads constructor(
    val context: Context,
    val service: SearchApi = RetrofitTools.createWebService(context, SearchApi::class.java)
) {

    companion object {
        /**
         * Builds the service with the default web service created from the context.
         */
        fun buildForInjection(context: Context): SearchService = SearchService(context)
    }

    /** Returns a list of all the tags used during onboarding. */
    open fun getOnboardingTags(): List<DestinationTag> = RetrofitTools.getAllPagesSynchronous(10) { pagination ->
        service.getOnboardingTags(pagination.toQueryMap())
    }

    /** Constructs the JSON object to query the event search. */
    private fun eventSearch(search: SearchParameters, pagination: Pagination?, isPersonalizedSearch: Boolean,
                            excludeEventIDs: List<String>? = null) =
        jsonObject(pairs = arrayOf(
            "page_size" to 20,
            "continuation" to pagination?.continuationToken,
            "exclude" to excludeEventIDs?.let { jsonObject("ids" to toJson(it)) },
            "personalized_events" to isPersonalizedSearch,
            "q" to search.queryOrNull,
            "price" to search.price.getSerializedName(),
            "special" to search.special.getSerializedName(),
            "currencies" to search.currency?.let { jsonArray(it.getSerializedName()) },
            "languages" to search.language?.let { jsonArray(it.getSerializedName()) },
            "sort" to search.sort.getSerializedName(),
            "aggs" to jsonArray("tags", "destination_tags", "dates"),
            "top_match" to true,
            "destination_tags" to search.tag?.let { jsonArray(it.tag) },
            "tags" to search.categoryIds),
            includePaginationKey = false
        ).apply {
            addLocationSearch(this, search)
            // A preset date key takes priority over a custom range, and a range is sent only when
            // both ends are set; a start date without an end date falls back to current and future
            // events.
            if (search.date != null)
                add("dates", jsonArray("current_future", search.date?.key))
            else if (search.startDate != null && search.endDate != null)
                add("date_range", jsonObject(pairs = arrayOf("from" to SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .run {
                        // The formatter defaults to the device time zone; setting the start date's
                        // zone keeps the calendar day as the user picked it, so a late-evening
                        // start is not shifted to the next or previous day.
                        timeZone = search.startDate!!.timeZone
                        format(search.startDate!!.time)
                    },
                    "to" to SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .run {
                            // Both dates are formatted in the start date's time zone
                            timeZone = search.startDate!!.timeZone
                            format(search.endDate!!.time)
                        })
                ))
            else
                add("dates", jsonArray("current_future"))
        }

    /** Constructs the JSON object to query the profile search. */
    private fun profileSearch(search: SearchParameters, pagination: Pagination?) =
        jsonObject(pairs = arrayOf(
            "page_size" to 20,
            "q" to search.queryOrNull,
            "continuation" to pagination?.continuationToken),
            includePaginationKey = false
        ).apply { addLocationSearch(this, search) }

    /** Add information about a location to a search. */
    private fun addLocationSearch(params: JsonObject, search: SearchParameters) {
        // Only one location filter is sent. An explicit place wins over the online flag, and
        // coordinates are used only when neither applies.
        if (search.location != null) {
            params.add("places", jsonArray(search.location!!.id))
        } else if (search.searchType == SearchType.ONLINE) {
            params.addProperty("online_events_only", true)
        } else {
            // With no place, no online search and no resolvable coordinates, the search is sent
            // with no location constraint at all.
            val (latitude, longitude) = getCoordinates(search) ?: return

            params.add("point_radius", jsonObject(
                "latitude" to latitude,
                "longitude" to longitude
            ))
        }
    }

    /** Creates an API call to fetch the next page of events from the search API. */
    open fun searchEvents(search: SearchParameters, pagination: Pagination?): SimpleCall<SearchResults> {
        val json = jsonObject(
            "event_search" to eventSearch(search, pagination, false),
            "locale" to Locale.getDefault().toLanguageTag()
        ).apply {
            // Online events have no place to anchor dates, so the device time zone is sent for
            // online searches only.
            if (search.searchType == SearchType.ONLINE) {
                getAsJsonObject("event_search").addProperty("client_timezone", getUserTimezone().id)
            }
        }
        return service.search(json, expand = mapOf("expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(",")))
            .map { results ->
                AttendeeRoom.getInstance().destinationEventDao.insert(results.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR))
                results
            }.validate(ValidationPolicy.FLEXIBLE)
    }
    /** Suspending-based version of searchEvents. */
    open suspend fun searchEventsSuspending(search: SearchParameters, pagination: Pagination?): SearchResults {
        // This path also expands profile images, unlike searchEvents, so organizers read from
        // these results in searchOnlineProfiles carry their image.
        val searchNetworkCall = service.search(
            json = jsonObject("event_search" to eventSearch(search, pagination, false),
                "locale" to Locale.getDefault().toLanguageTag()),
            expand = mapOf("expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(","),
                "expand.destination_profile" to "image")
        ).validate(ValidationPolicy.FLEXIBLE) ?: throw RuntimeException("SimpleCall<SearchResults> is null. Did you mock it properly? ")

        // The call is executed before anything is cached; a network failure propagates out of this
        // method and nothing is inserted.
        val searchResults: SearchResults = suspendingNetworkCall { searchNetworkCall.execute() }
        // A response without an events list is treated as a gateway error rather than an empty
        // page, so callers never receive a result that was not cached.
        AttendeeRoom.getInstance().destinationEventDao.insert(
                searchResults.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
        )
        return searchResults
    }

    /**
     * Creates an API call to fetch the next page of events for a given organization from the search API.
     */
    open fun searchEventsForOrganization(organizationId: String, pagination: Pagination?): SimpleCall<SearchResults> {
        val json = jsonObject(
            "event_search" to eventOrganizationSearch(organizationId, pagination),
            "locale" to Locale.getDefault().toLanguageTag()
        )

        // Series data is left out of the expansion for organization listings, unlike the general
        // event search which uses the list expansion.
        return service.search(json, expand = mapOf("expand.destination_event" to (DestinationEvent.EXPAND - "series").joinToString(",")))
            .map { results ->
                AttendeeRoom.getInstance().destinationEventDao.insert(
                    results.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
                )
                results
            }.validate(ValidationPolicy.FLEXIBLE)
    }

    /**
     * Creates an API call to fetch the next page of events for a given organizer from the search API.
     */
    open fun searchEventsForOrganizer(organizerId: String, pagination: Pagination?): SimpleCall<SearchResults> {
        // Organizer listings request pages of 50 rather than the 20 used elsewhere.
        val json = jsonObject(
            "event_search" to organizerEventsSearch(organizerId, pagination),
            "locale" to Locale.getDefault().toLanguageTag()
        )

        return service.search(json, expand = mapOf("expand.destination_event" to (DestinationEvent.EXPAND - "series").joinToString(",")))
            .map { results ->
                AttendeeRoom.getInstance().destinationEventDao.insert(
                    results.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
                )
                results
            }.validate(ValidationPolicy.FLEXIBLE)
    }

    /**
     * Create a JSON object to search for current/future events from a given organization.
     */
    private fun eventOrganizationSearch(organizationId: String, pagination: Pagination?) =
        jsonObject(
            pairs = arrayOf(
                "page_size" to 20,
                "continuation" to pagination?.continuationToken,
                "dates" to jsonArray("current_future"),
                "organization" to organizationId
            ),
            includePaginationKey = false
        )

    /**
     * Create a JSON object to search for current/future events from a given organizer.
     */
    private fun organizerEventsSearch(organizerId: String, pagination: Pagination?) =
        jsonObject(
            pairs = arrayOf(
                "page_size" to 50,
                "continuation" to pagination?.continuationToken,
                "dates" to jsonArray("current_future"),
                "organizer" to organizerId
            ),
            includePaginationKey = false
        )

    /** Creates an API call to fetch the next page of new personalized events not in [eventIds] while respecting [search] parameters */
    open fun personalizedEventsExcluding(search: SearchParameters, eventIds: List<String>, pagination: Pagination?): SimpleCall<SearchResults> {
        val json = jsonObject(
            "event_search" to eventSearch(search, pagination, true, eventIds),
            "locale" to Locale.getDefault().toLanguageTag()
        )

        // Unlike the other event searches, this result is not passed through validate, so it
        // carries no flexible validation policy.
        return service.search(json, expand = mapOf("expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(",")))
            .map { results ->
                AttendeeRoom.getInstance().destinationEventDao.insert(
                    results.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
                )
                results
            }
    }

    /** Creates an API call to fetch the next page of profiles from the search API. */
    open fun searchProfiles(search: SearchParameters, pagination: Pagination?): PaginatedCall<DestinationProfile> {
        val json = jsonObject("profile_search" to profileSearch(search, pagination),
            "locale" to Locale.getDefault().toLanguageTag())

        // A response without a profiles section is reported as a gateway error instead of an empty
        // list.
        return service.search(json, expand = mapOf("expand.destination_profile" to "image"))
            .switch_ { it.profiles?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR) }
    }

    /**
     * Search for the organizers which hold online events based on an input `SearchParameters`.
     * The search will stop at `maxProfiles` organizers or when there are no more events.
     *
     * @param search the search parameters used to fetch events.
     * @param maxProfiles the maximum number of organizer to be fetched.
     *
     * @throws RuntimeException if the searchNetworkCall is null. Most likely from tests not mocking it.
     */
    open suspend fun searchOnlineProfiles(search: SearchParameters, maxProfiles: Int): List<DestinationProfile> {
        val onlineOrganizers = ArrayList<DestinationProfile>()
        var pagination: Pagination? = null

        // Keep fetching pages until enough organizers are gathered or no more can be found.
        do {
            val searchEvents = searchEventsSuspending(search, pagination)
            pagination = searchEvents.events?.pagination // The pagination for the next call in the chain.

            // Organizers already gathered from earlier pages are filtered out first, and
            // distinctBy then removes duplicates within this page, since several online events on
            // one page can share an organizer.
            val organizers: List<DestinationProfile> = searchEvents.events?.results
                    ?.filter { it.isOnlineEvent && it.organizer != null && !onlineOrganizers.isRepeated(it.organizer!!) }
                    ?.map { it.organizer!! }
                    ?.distinctBy { it.publicObjectId }
                    ?: emptyList()

            onlineOrganizers.addAll(organizers)
        } while (
            pagination != null && // No pagination means there are no more pages.
            onlineOrganizers.size < maxProfiles && // No point in doing additional calls when we have enough organizers.
            onlineOrganizers.size < pagination.objectCount // Additional calls won't make the organizers size grow anymore.
        )

        return onlineOrganizers
    }

    /** Creates an API call to fetch the next page of locations from the search API. */
    open fun autocompleteLocation(term: String): PaginatedCall<CallevikLocation> =
        service.searchLocation(term).validate(ValidationPolicy.FLEXIBLE)

    /**
     * Creates an API call to fetch autocomplete results from the search API
     * If no search type location or match is found a simple call with no results will be returned.
     *
     * @param query String to autocomplete with search results
     * @param params current search parameters
     * @param currentLocation the most recent current location that was used
     */
    open fun autocomplete(query: String, params: SearchParameters, currentLocation: Location?): SimpleCall<AutocompleteResponse> {
        return when {
            // The checks run in order: online search, then explicit place, then external
            // coordinates, then the current device location, then the best stored user location.
            params.searchType == SearchType.ONLINE ->
                service.autocomplete(query, online_events_only = true).validate(ValidationPolicy.FLEXIBLE)

            params.location != null ->
                service.autocomplete(query, placeId = params.location!!.id).validate(ValidationPolicy.FLEXIBLE)

            params.searchType == SearchType.EXTERNAL_LOCATION && params.externalLocation != null -> {
                val externalLocation = params.externalLocation
                service.autocomplete(query = query, latitude = externalLocation!!.latitude, longitude = externalLocation.longitude).validate(ValidationPolicy.FLEXIBLE)
            }

            // The current location is only used for a current-location search when one was
            // supplied; otherwise the stored best location is tried next.
            params.searchType == SearchType.CURRENT && currentLocation != null ->
                service.autocomplete(query = query, latitude = currentLocation.latitude, longitude = currentLocation.longitude).validate(ValidationPolicy.FLEXIBLE)

            else -> {
                val coordinates = getBestUserLocation(params)
                // With no location from any source, an empty response is returned without a
                // network request.
                if (coordinates != null)
                    service.autocomplete(query = query, latitude = coordinates.first, longitude = coordinates.second).validate(ValidationPolicy.FLEXIBLE)
                else
                    simpleCall(AutocompleteResponse(emptyList(), emptyList())) // return empty response
            }
        }
    }

    /** Checks if the input needle may be found in the haystack using basic id equality. */
    private fun List<ApiObject>.isRepeated(needle: ApiObject): Boolean = this.find { it.publicObjectId == needle.publicObjectId } != null

}
