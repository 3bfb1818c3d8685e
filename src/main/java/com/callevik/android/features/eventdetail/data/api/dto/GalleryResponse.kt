/*
 * Holds an event's gallery as separate image and video lists; the JSON must contain both keys.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GalleryResponse(
    @Json(name = "images") val images: List<ImageResponse>,
    @Json(name = "videos") val videos: List<VideoResponse>,
)
