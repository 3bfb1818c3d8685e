package com.callevik.attendee.models

import com.callevik.models.search.SearchParameters
import com.google.gson.annotations.SerializedName

/**
 * Gson model whose search parameters come from "searchParameters". The value stays null when that
 * key is absent.
 */
data class BannerType(
        @SerializedName("searchParameters")
        val searchParams: SearchParameters?
)
