/*
 * Builds JSON query bodies for a search endpoint, runs them through SearchApi and stores any
 * returned events in the local Room event table. Private builders make one sub-query each for
 * events, profiles or articles, with a page size of 20 and an optional continuation token.
 * addLocationSearch adds at most one location filter to a builder's result. Public methods place
 * one or more sub-queries beside the default locale, add an expand map, and execute the call in a
 * blocking or suspending way, or hand back the call unexecuted. Several of them turn a missing
 * result section into a ConnectionException with GATEWAY_ERROR.
 */
package com.callevik.attendee.api

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.DestinationTag
import com.callevik.models.network.ApiObject
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.attendee.AutocompleteResponse
import com.callevik.network.attendee.SearchApi
import com.callevik.network.attendee.SearchResults
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.toJson
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

open class SearchService @JvmOverloads constructor(val context: Context,
                    val service: SearchApi = RetrofitTools
                        .createWebService(context, SearchApi::class.java)) {

    companion object {
        /**
         * Returns a new instance with the default service on every call. No instance is shared.
         */
        fun buildForInjection(context: Context) : SearchService {
            return SearchService(context)
        }
    }

    @Throws(ConnectionException::class)
    open fun getOnboardingTags(): List<DestinationTag> {
        // Paging is left to RetrofitTools.getAllPagesSynchronous. The lambda only turns each
        // Pagination it is given into query parameters for getOnboardingTags.
        return RetrofitTools.getAllPagesSynchronous(10) { pagination ->
            service.getOnboardingTags(pagination.toQueryMap())
        }
    }

    /**
     * A null page asks for the first page. topMatch, personalizedEvents and excludeEventIDs are
     * copied into the body as given. The aggs entry always asks for destination_tags and dates
     * aggregations, whatever filters are set.
     */
    private fun eventSearch(search: SearchParameters, page: Pagination? , topMatch: Boolean , personalizedEvents : Boolean , excludeEventIDs : List<String>?) : JsonObject {
        val jo = jsonObject(
            "page_size" to 20,
            "continuation" to page?.continuationToken,
            "exclude" to excludeEventIDs?.let { jsonObject("ids" to toJson(excludeEventIDs)) },
            "personalized_events" to personalizedEvents,
            "q" to search.queryOrNull,
            "price" to getSerializedName(search.price),
            "special" to getSerializedName(search.special),
            "currencies" to search.currency?.let { jsonArray(getSerializedName(it)) },
            "languages" to search.language?.let { jsonArray(getSerializedName(it)) },
            "sort" to getSerializedName(search.sort),
            "aggs" to jsonArray("destination_tags", "dates"),
            "top_match" to topMatch,
            "destination_tags" to search.tag?.let { jsonArray(it.tag) }
        )

        // The location filter goes in before the date filter. The same helper serves the profile
        // and article sub-queries.
        addLocationSearch(jo, search)

        // Date filters have an order of precedence. A preset date wins over a range, and a range
        // needs both ends. For example, a startDate with a null endDate falls through to plain
        // ["current_future"].
        when {
            search.date != null -> {
                // The preset key is sent together with current_future, not in place of it.
                jo.add("dates", jsonArray("current_future", search.date!!.key))
            }

            search.startDate != null && search.endDate != null -> {
                // Locale.US keeps the digits in ASCII. Both ends are formatted in the start date's
                // time zone, so the end date is rendered as a calendar day in that zone.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).let {
                    it.timeZone = search.startDate!!.timeZone
                    jo.add("date_range", jsonObject("from" to it.format(search.startDate!!.time),
                        "to" to it.format(search.endDate!!.time)))
                }
            }
            else -> {
                jo.add("dates", jsonArray("current_future"))
            }
        }

        return jo
    }

    /**
     * This has the same page size and continuation shape as the event query, but the only filters
     * are q and the location.
     */
    private fun profileSearch(search: SearchParameters, page: Pagination?) : JsonObject {
        return jsonObject(  "page_size" to 20,
                            "q" to search.queryOrNull,
                            "continuation" to page?.continuationToken).also {
            addLocationSearch(it, search) }
    }

    /**
     * This matches profileSearch but skips addLocationSearch, so no place, online-only flag or
     * coordinates are sent.
     */
    private fun profileSearchNoLocation(search: SearchParameters, page: Pagination?): JsonObject{
        return jsonObject(  "page_size" to 20,
                            "q" to search.queryOrNull,
                            "continuation" to page?.continuationToken)
    }

    /**
     * The body is built exactly as in profileSearch. Only the key it is placed under in the root
     * object differs.
     */
    private fun articleSearch(search: SearchParameters, page: Pagination?) : JsonObject{
        return jsonObject(  "page_size" to 20,
                            "q" to search.queryOrNull,
                            "continuation" to page?.continuationToken).also {
            addLocationSearch(it, search) }
    }

    /**
     * At most one filter is added. An explicit place wins, then an ONLINE search type, then the
     * device's last known coordinates. If none of these is available, nothing is added and the
     * query has no location filter.
     */
    private fun addLocationSearch(params: JsonObject, search: SearchParameters) {
        when {
            search.location != null -> params.add("places", jsonArray(search.location!!.id))
            search.searchType == SearchType.ONLINE -> params.addProperty("online_events_only", true)
            else -> FusedLocationProvider.getLastKnownLocation()?.also {
                params.add("point_radius", jsonObject("latitude" to it.latitude,
                        "longitude" to it.longitude))
            }
        }
    }

    /**
     * Sends all three sub-queries at once, always for the first page and with topMatch and
     * personalization off. execute() returns the results directly, so the caller waits for the
     * response.
     */
    @Throws(ConnectionException::class)
    fun search(search: SearchParameters): SearchResults {
        val q_obj_root = jsonObject(
            "event_search" to eventSearch(search, null, false, false, null),
            "profile_search" to profileSearch(search, null),
            "article_search" to articleSearch(search, null),
            "locale" to Locale.getDefault().toLanguageTag()
        )

        // Each expand key asks for related objects to be inlined for one result type. The keys
        // line up with the sub-queries in the root object.
        val expand = mapOf(
            "expand.destination_event"
                    to "event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties",
            "expand.destination_profile" to "image",
            "expand.article" to "image")

        val searchResults = service.search(q_obj_root, expand).execute()
        // Only events are cached. Profiles and articles in the same response are returned but
        // never stored.
        searchResults.events?.also {
            AttendeeRoom.getInstance().destinationEventDao.insert(it.results)
        }
        return searchResults
    }

    // Only expands event search, with the locale param
    @Throws(ConnectionException::class)
    open fun searchEvents( search : SearchParameters, pagination : Pagination? ) : SimpleCall<SearchResults> {
        // The database insert sits inside the mapping applied to the call's result, not in this
        // method's body. Nothing is sent or stored until the returned SimpleCall is run.
        val q_obj_root = jsonObject(
            "event_search" to eventSearch(search, pagination, false , false, null),
            "locale" to Locale.getDefault().toLanguageTag()
        )

        val expand = mapOf(
            "expand.destination_event"
                    to "event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties"
        )

        return map(service.search(q_obj_root, expand)) { results ->
            results.events?.results?.also {
                AttendeeRoom.getInstance().destinationEventDao.insert(it)
            }
            results
        }
    }

    @Throws(ConnectionException::class)
    open suspend fun searchEventsSuspending( search : SearchParameters, pagination : Pagination? ) : SearchResults {
        val q_obj_root = jsonObject(
                "event_search" to eventSearch(search, pagination, false , false, null),
                "locale" to Locale.getDefault().toLanguageTag()
        )

        val expand = mapOf(
                "expand.destination_event"
                        to "event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties",
                "expand.destination_profile" to "image")

        // Unlike searchEvents, a response without an events list is an error here, not an empty
        // result. Profile images are expanded too, though only the event sub-query is sent.
        val searchResults = executeSuspending(service.search(q_obj_root, expand))
        val db = AttendeeRoom.getInstance().destinationEventDao
        // Events are stored before the results are returned, so the cache is filled before the
        // caller sees them.
        db.insert(searchResults.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR))
        return searchResults
    }

    // Pages personalized events, excluding the given event ids
    @Throws(ConnectionException::class)
    open fun personalizedEventsExcluding( search : SearchParameters, eventIds : List<String>, pagination : Pagination? ) : SearchResults {
        // Turns personalization on and sends eventIds as the exclude ids. An empty list still
        // sends an ids array.
        val q_obj_root = jsonObject(
                "event_search" to eventSearch(search, pagination, false , true, eventIds),
                "locale" to Locale.getDefault().toLanguageTag()
        )

        val expand = mapOf(
                "expand.destination_event"
                        to "event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties"
        )

        val searchResults = service.search(q_obj_root, expand).execute()
        val db = AttendeeRoom.getInstance().destinationEventDao
        db.insert(searchResults.events?.results ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR))
        return searchResults
    }

    @Throws(ConnectionException::class)
    fun searchRaw( key : String, params : JsonObject, pagination : Pagination?) : SearchResults {

        // params is changed in place. When a token is present, addProperty replaces any
        // continuation already in the object, which matters if the caller reuses one JsonObject
        // across pages.
        pagination?.continuationToken?.also {
            params.addProperty("continuation", it)
        }

        // The caller-chosen key decides which sub-query the server runs. params is sent as given
        // apart from the continuation.
        val jo = jsonObject(
                "locale" to Locale.getDefault().toLanguageTag(),
                key to params
        )

        val expand = mapOf(
                "expand.destination_event"
                        to "event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties",
                "expand.destination_profile" to "image",
                "expand.article" to "image")

        // Events are cached when present. A response without events is not an error here, unlike
        // in searchEventsSuspending.
        return service.search(jo, expand).execute().also { result ->

            result.events?.results?.also {
                AttendeeRoom.getInstance().destinationEventDao.insert(it)
            }
        }
    }

    @Throws(ConnectionException::class)
    open fun searchProfiles(search : SearchParameters, pagination: Pagination?) : PaginatedList<DestinationProfile> {

        val q_obj_root = jsonObject(
                "profile_search" to profileSearch(search, pagination),
                "locale" to Locale.getDefault().toLanguageTag()
        )
        val expand = mapOf("expand.destination_profile" to "image")

        // paginatedList() is taken from the profiles section alone. If that section is missing,
        // GATEWAY_ERROR is thrown, and nothing is written to the database.
        return service.search(q_obj_root, expand).execute()
                .profiles?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
    }

    @Throws(ConnectionException::class)
    open suspend fun searchProfilesSuspended( search : SearchParameters, pagination: Pagination? ) : PaginatedList<DestinationProfile> {

        val q_obj_root = jsonObject(
                "profile_search" to profileSearch(search, pagination),
                "locale" to Locale.getDefault().toLanguageTag()
        )
        val expand = mapOf("expand.destination_profile" to "image")

        // Same request and missing-section rule as searchProfiles, but run through
        // executeSuspending.
        return executeSuspending(service.search(q_obj_root, expand))
                .profiles?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
    }

    // Profile search without any location filter
    @Throws(ConnectionException::class)
    open suspend fun searchGlobalProfiles( search : SearchParameters, pagination: Pagination? ) : PaginatedList<DestinationProfile> {

        // Unlike searchProfilesSuspended, this sends no location filter.
        val q_obj_root = jsonObject(
                "profile_search" to profileSearchNoLocation(search, pagination),
                "locale" to Locale.getDefault().toLanguageTag()
        )
        val expand = mapOf("expand.destination_profile" to "image")

        return executeSuspending(service.search(q_obj_root, expand))
                .profiles?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
    }

    // Collects distinct organizers of online events, paging until maxProfiles or the last result is reached
    @Throws(ConnectionException::class)
    open suspend fun searchOnlineProfiles(search: SearchParameters, maxProfiles: Int): List<DestinationProfile> {
        // Organizers are added in the order first seen, and the list is not trimmed. Example:
        // maxProfiles 5, page one yields 3 new organizers with a next page and objectCount 40, so
        // the loop continues. Page two adds 4, giving 7, which is at least 5, so 7 are returned.
        val seenProfiles = ArrayList<DestinationProfile>()

        var page: Pagination? = null
        do {
            // Each page goes through searchEventsSuspending. That also caches the events and
            // throws when a page has no events list.
            val thisPageProfiles = searchEventsSuspending(search, page)
            // A null pagination ends the loop after this page's organizers are added.
            page = thisPageProfiles.events?.pagination
            seenProfiles.addAll(thisPageProfiles.events?.results?.filter {
                // isRepeated only checks organizers from earlier pages, because this page is added
                // after filtering. distinctBy removes repeats inside the same page.
                it.isOnlineEvent && it.organizer != null && !it.organizer!!.isRepeated(seenProfiles)
            }?.map{it.organizer!!}?.distinctBy { it.publicObjectId } ?: listOf())
        } while (page != null && seenProfiles.size < maxProfiles && seenProfiles.size < page!!.objectCount)

        return seenProfiles
    }

    @Throws(ConnectionException::class)
    @Deprecated(message = "Use placeAutocompleteSuspended ")
    open fun placeAutocomplete(term : String) : List<SearchLocation> {
        // execute() blocks until the response arrives. Only the response's content is returned.
        val locationResponse = service.searchLocation(term).execute()
        return locationResponse.content
    }

    @Throws(ConnectionException::class)
    open fun placeAutocompleteSuspended(term: String) : PaginatedCall<SearchLocation> {
        // Returns the call unexecuted; nothing is sent inside this method, and the caller decides
        // how to run it.
        return service.searchLocation(term)
    }

    @Throws(ConnectionException::class)
    fun autcomplete(query : String , location: SearchLocation?) : AutocompleteResponse {
        // The last known location is read even when an explicit location makes it unused.
        val lastKnownLocation = FusedLocationProvider.getLastKnownLocation()

        return if (location != null) {
            // An explicit location is sent as parentArea, and the device coordinates are ignored.
            service.autocomplete(query, parentArea = location.id).execute()
        } else {
            // With neither a location nor a last known position, an empty response is returned and
            // no request is sent.
            lastKnownLocation ?: return AutocompleteResponse(listOf(), listOf())
            service.autocomplete(query, latitude = lastKnownLocation.latitude, longitude = lastKnownLocation.longitude).execute()
        }
    }


    /**
     * Matches on publicObjectId only, scanning the whole list each time. Calling it for every
     * candidate therefore grows with the square of the number collected.
     */
    private fun ApiObject.isRepeated (haystack : List<ApiObject>) = haystack.any { this.publicObjectId == it.publicObjectId }
}
