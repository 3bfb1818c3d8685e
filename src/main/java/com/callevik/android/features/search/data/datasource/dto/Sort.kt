/*
 * Lists the sort options; RELEVANCE has no explicit @Json name, so it keeps its constant name.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json

internal enum class Sort {
    @Json(name = "date")
    DATE,

    RELEVANCE,
}
