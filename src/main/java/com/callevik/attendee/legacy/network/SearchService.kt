/*
 * Builds search API requests for an organization's events, onboarding tags, profile search and the
 * organizers of online events. Every search sends a JSON body with an event_search or
 * profile_search object, 20 results a page, any continuation token and the device locale tag, plus
 * expand query parameters. addLocationSearch adds the same place or online-only limit to profile
 * and online event searches. searchOnlineProfiles keeps fetching event pages until enough
 * organizers are gathered.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.attendee.SearchApi
import com.callevik.legacy.network.attendee.SearchResults
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.jsonArray
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.google.gson.JsonObject
import java.util.Locale

/**
 * service is public and defaults to a RetrofitTools web service for this context.
 */
open class SearchService(
    private val context: Context,
    val service: SearchApi =
        RetrofitTools.Companion.createWebService(context, SearchApi::class.java)
) {
    companion object {
        fun buildForInjection(context: Context): SearchService {
            return SearchService(context)
        }
    }

    /** A page of an organization's current and future events from the search API, 20 a page. */
    open fun searchEventsForOrganization(organizationId: String, pagination: Pagination?): SimpleCall<SearchResults> =
        service.search(
            jsonObject(
                "event_search" to jsonObject(
                    "page_size" to 20,
                    "continuation" to pagination?.continuationToken,
                    "dates" to jsonArray("current_future"),
                    "organization" to organizationId,
                    includeNulls = false
                ),
                "locale" to Locale.getDefault().toLanguageTag()
            ),
            // organization listings leave the series out of the expansion
            mapOf("expand.destination_event" to (DestinationEvent.EXPAND - "series").joinToString(","))
        )

    /**
     * The lambda builds the call for one page; getAllPagesSynchronous does the paging and returns
     * a plain list, so this returns only after that helper finishes.
     */
    fun getOnboardingTags(): List<DestinationTag> = RetrofitTools.Companion.getAllPagesSynchronous(10) { pagination ->
        service.getOnboardingTags(
            pagination = pagination.toQueryMap()
        )
    }

    /** The place, or online only, that a search is limited to; none when neither is set. */
    private fun addLocationSearch(params: JsonObject, search: SearchParameters) {
        // A location wins over the search type: when both a location and SearchType.ONLINE are
        // set, only places is added.
        if (search.location != null) {
            params.add("places", jsonArray(search.location!!.id))
        } else if (search.searchType == SearchType.ONLINE) {
            params.addProperty("online_events_only", true)
        }
    }

    /** Creates an API call to fetch the next page of profiles from the search API. */
    fun searchProfiles(search: SearchParameters, pagination: Pagination?): PaginatedCall<DestinationProfile> =
        object : PaginatedCall<DestinationProfile> {
            // The body is rebuilt from the captured search and pagination on each execute;
            // includeNulls false drops a null query or continuation, so the first page sends none.
            override fun execute(): PaginatedList<DestinationProfile> {
                val profileSearch = jsonObject(
                    "page_size" to 20,
                    "q" to search.query,
                    "continuation" to pagination?.continuationToken,
                    includeNulls = false
                ).apply { addLocationSearch(this, search) }
                val json = jsonObject("profile_search" to profileSearch, "locale" to Locale.getDefault().toLanguageTag())
                // Only the profiles part of the response is used, with images expanded; a response
                // without it throws a gateway ConnectionException.
                return service.search(json, mapOf("expand.destination_profile" to "image")).execute()
                    .profiles?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
            }
        }

    /**
     * The organizers of online events found by [search], page after page, until [maxProfiles]
     * organizers are gathered or there are no more events.
     */
    suspend fun searchOnlineProfiles(search: SearchParameters, maxProfiles: Int): List<DestinationProfile> {
        // Grows across pages; the check below against earlier organizers compares with it by
        // publicObjectId.
        val onlineOrganizers = ArrayList<DestinationProfile>()
        // Null on the first pass, so no continuation is sent; afterwards it holds the last page's
        // pagination.
        var pagination: Pagination? = null
        do {
            val eventSearch = jsonObject(
                "page_size" to 20,
                "q" to search.query,
                "continuation" to pagination?.continuationToken,
                includeNulls = false
            ).apply { addLocationSearch(this, search) }
            // Asks for each event's primary organizer to be expanded, with profile images; a
            // response with no events part throws a gateway ConnectionException instead of ending
            // the loop.
            val events = service.search(
                jsonObject("event_search" to eventSearch, "locale" to Locale.getDefault().toLanguageTag()),
                mapOf("expand.destination_event" to "primary_organizer", "expand.destination_profile" to "image")
            ).executeSuspending().events?.paginatedList() ?: throw ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
            // Kept only while the server reports more items; null ends the loop whatever the
            // count.
            pagination = events.pagination.takeIf { it.hasMoreItems }

            // Organizers gathered from earlier pages are left out, and one organizer of several
            // online events on this page is kept once.
            onlineOrganizers.addAll(
                events.list
                    .filter { it.isOnlineEvent && it.organizer != null }
                    .map { it.organizer!! }
                    .filter { organizer -> onlineOrganizers.none { it.publicObjectId == organizer.publicObjectId } }
                    .distinctBy { it.publicObjectId }
            )
        } while (pagination != null && onlineOrganizers.size < maxProfiles)
        // A whole page's organizers are added before the size check, so the list can pass
        // maxProfiles: with maxProfiles 5, 4 gathered and 3 new on the next page, 7 are returned.
        // A maxProfiles of zero or less still fetches one page.
        return onlineOrganizers
    }
}
