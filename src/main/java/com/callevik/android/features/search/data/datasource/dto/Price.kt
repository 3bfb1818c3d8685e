/*
 * Holds the only price filter option, which Moshi writes as "free".
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json

internal enum class Price {
    @Json(name = "free")
    FREE,
}
