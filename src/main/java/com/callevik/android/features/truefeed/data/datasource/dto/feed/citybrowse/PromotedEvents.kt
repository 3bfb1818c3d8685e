/*
 * Options for promoted events, nested in search bodies; screen is serialized under the JSON key
 * interface, and every field has a default.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotedEvents(
    @Json(name = "app")
    val app: String = "android",
    @Json(name = "interface")
    val screen: String = "homepage",
    @Json(name = "personalized_options")
    val personalizedOptions: PersonalizedOptions? = null,
)
