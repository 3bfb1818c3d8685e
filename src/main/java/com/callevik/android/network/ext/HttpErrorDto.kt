/*
 * Moshi-parsed HTTP error body holding the status_code value and error text.
 */
package com.callevik.android.network.ext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpErrorDto(
    @Json(name = "status_code")
    val statusCode: Int,
    val error: String,
)
