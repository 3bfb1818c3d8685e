/*
 * A social media URL with its link type, both non-null strings.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

class SocialMediaLink(
    @Json(name = "url") val url: String,
    @Json(name = "linkType") val linkType: String,
)
