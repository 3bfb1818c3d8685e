/*
 * Holds a date range as two required strings, to and from.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateRange(
    val to: String,
    val from: String,
)
