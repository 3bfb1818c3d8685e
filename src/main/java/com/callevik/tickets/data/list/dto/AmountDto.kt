/*
 * A money amount from the server: its display text, currency, an integer value and the major value
 * as text.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AmountDto(
    @Json(name = "display")
    val display: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "value")
    val value: Int,
    @Json(name = "major_value")
    val majorValue: String,
)
