/*
 * Holds a profile read from JSON, where only id must be present and non-null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DestinationProfileDto(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String? = null,
    @Json(name = "profile_type") val profileType: String? = null,
    @Json(name = "image") val image: ImageResourceDto?,
    @Json(name = "name") val name: String?,
    @Json(name = "summary") val summary: String?,
    @Json(name = "twitter") val twitter: String?,
    @Json(name = "facebook") val facebook: String?,
    @Json(name = "website_url") val websiteUrl: String?,
    @Json(name = "num_saves") val numSaves: Int? = null,
    @Json(name = "num_followers") val numFollowers: Int? = null,
    @Json(name = "followed_by_you") val isFollowedByYou: Boolean? = null,
) {
    /**
     * True only when profileType is exactly "user"; null or any other text, including a different
     * case, gives false. It is computed once, at construction.
     */
    val isUser = profileType == "user"

    companion object
}
