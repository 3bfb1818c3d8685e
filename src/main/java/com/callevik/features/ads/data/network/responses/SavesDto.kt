/*
 * Whether the current user has saved a promoted event.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SavesDto(
    @Json(name = "saved_by_you") val savedByYou: Boolean,
)
