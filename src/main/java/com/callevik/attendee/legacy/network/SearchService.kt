package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.network.attendee.SearchApi
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.attendee.SearchResults
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.jsonArray
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import java.util.Locale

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
     * Fetches every page synchronously, so it blocks the calling thread until all pages arrive.
     * The argument 10 is passed to getAllPagesSynchronous, and the resulting pages are flattened
     * into one list.
     */
    fun getOnboardingTags(): List<DestinationTag> = RetrofitTools.Companion.getAllPagesSynchronous(10) { pagination ->
        service.getOnboardingTags(
            pagination = pagination.toQueryMap()
        )
    }
}
