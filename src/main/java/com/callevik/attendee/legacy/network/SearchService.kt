package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.network.attendee.SearchApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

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
