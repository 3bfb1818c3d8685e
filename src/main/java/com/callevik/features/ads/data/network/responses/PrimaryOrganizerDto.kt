/*
 * Holds one organizer object from a JSON response, mapping each snake_case key to a Kotlin
 * property through its @Json name. Moshi's generated adapter reads and writes it.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name may be null; every other property must be present and non-null when parsed.
 */
@JsonClass(generateAdapter = true)
class PrimaryOrganizerDto(
    @Json(name = "disable_marketing_opt_in") val disableMarketingOptIn: Boolean,
    @Json(name = "_type") val type: String,
    @Json(name = "url") val url: String,
    @Json(name = "followed_by_you") val followedByYou: Boolean,
    @Json(name = "is_saved") val isSaved: Boolean,
    @Json(name = "user_id") val userId: String,
    @Json(name = "num_past_events") val numPastEvents: Int,
    @Json(name = "organization_id") val organizationId: String,
    @Json(name = "name") val name: String?,
    @Json(name = "num_followers") val numFollowers: Int,
    @Json(name = "id") val id: String,
    @Json(name = "num_future_events") val numFutureEvents: Int,
)
