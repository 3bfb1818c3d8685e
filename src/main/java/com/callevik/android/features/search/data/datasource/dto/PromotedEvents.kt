/*
 * Describes a slot count for JSON, with app defaulting to "android", interface (the screen
 * property) to "search" and personalized options to null.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotedEvents(
    @Json(name = "app") val app: String = "android",
    @Json(name = "interface") val screen: String = "search",
    @Json(name = "slots") val slots: Int,
    @Json(name = "personalized_options") val personalizedOptions: PersonalizedOptions? = null
)
