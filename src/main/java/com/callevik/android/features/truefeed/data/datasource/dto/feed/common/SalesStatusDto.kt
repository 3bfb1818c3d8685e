/*
 * Holds sales status fields from JSON. Only status, read from sales_status, is required, and each
 * message field may be null or absent.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesStatusDto(
    @Json(name = "default_message")
    val defaultMessage: String?,
    @Json(name = "sales_status")
    val status: StatusDto,
    @Json(name = "message_code")
    val messageCode: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "message_type")
    val messageType: String?,
)
