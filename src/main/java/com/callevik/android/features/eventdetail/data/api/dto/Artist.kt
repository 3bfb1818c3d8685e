/*
 * Lineup artist read by Moshi from camelCase keys. Id, name and sortOrder are non-null, and role,
 * biography, social links and images default to null when absent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Artist(
    @Json(name = "artistId") val artistId: String,
    @Json(name = "name") val name: String,
    @Json(name = "performerRole") val performerRole: String? = null,
    @Json(name = "sortOrder") val sortOrder: Int,
    @Json(name = "biography") val biography: String? = null,
    @Json(name = "socialMediaLinks") val socialMediaLinks: List<SocialMediaLink>? = null,
    @Json(name = "images") val images: List<ArtistImage>? = null,
)
