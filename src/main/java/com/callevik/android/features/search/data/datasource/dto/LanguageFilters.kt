/*
 * Enumerates the eight two-letter language codes a search can filter by, written by Moshi as
 * lowercase strings.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json

internal enum class LanguageFilters {
    @Json(name = "en")
    EN,

    @Json(name = "de")
    DE,

    @Json(name = "es")
    ES,

    @Json(name = "fr")
    FR,

    @Json(name = "it")
    IT,

    @Json(name = "nl")
    NL,

    @Json(name = "pt")
    PT,

    @Json(name = "sv")
    SV,
}
