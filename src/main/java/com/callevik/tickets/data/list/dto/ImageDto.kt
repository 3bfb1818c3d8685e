/*
 * An image entry whose original version may be null.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageDto(
    @Json(name = "original")
    val original: OriginalDto?,
)
