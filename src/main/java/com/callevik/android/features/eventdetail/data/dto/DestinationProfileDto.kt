/*
 * Holds a destination profile decoded from JSON by Moshi's generated adapter, which maps the
 * snake_case keys onto these properties. Only id is required, and every other value may be missing
 * or null. isUser is computed once at construction from profileType, and the adapter neither reads
 * nor writes it.
 */
package com.callevik.android.features.eventdetail.data.dto

import android.text.TextUtils
import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DestinationProfileDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "profile_type")
    val profileType: String? = null,
    @Json(name = "image")
    val image: ImageResourceDto?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "twitter")
    val twitter: String?,
    @Json(name = "facebook")
    val facebook: String?,
    @Json(name = "website_url")
    val websiteUrl: String?,
    @Json(name = "num_saves")
    val numSaves: Int? = null,
    @Json(name = "num_followers")
    val numFollowers: Int? = null,
    @Json(name = "followed_by_you")
    val isFollowedByYou: Boolean? = null,
) {
    companion object {
        const val PROFILE_TYPE_USER = "user"
    }

    /**
     * TextUtils.equals accepts null, so a missing profileType yields false instead of throwing.
     */
    val isUser = TextUtils.equals(profileType, PROFILE_TYPE_USER)
}
