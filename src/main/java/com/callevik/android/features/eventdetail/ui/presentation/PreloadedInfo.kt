/*
 * Turns event data passed in a Bundle as JSON into a PreloadedInfo, using Moshi's generated
 * adapter to map the named JSON keys. Every constructor parameter has a default, so missing keys
 * fall back to empty values. The media fields are derived once at construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import android.os.Bundle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

@JsonClass(generateAdapter = true)
class PreloadedInfo(
    @Json(name = "eventId") val eventId: String = "",
    @Json(name = "isBookmarked") val isBookmarked: Boolean = false,
    @Json(name = "protected") val isProtected: Boolean = false,
    @Json(name = "isOnline") val isOnline: Boolean = false,
    @Json(name = "images") val images: List<String> = emptyList(),
    @Json(name = "name") val title: String = "",
    @Json(name = "summary") val summary: String = "",
    @Json(name = "startDate") val startDate: String? = null,
    @Json(name = "startTimezone") val startTimezone: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "venue") val venue: PreloadedVenue? = null,
    @Json(name = "video") val video: PreloadedVideo = PreloadedVideo(),
    @Json(name = "urgencySignals") val urgencySignals: PreloadedUrgencySignals = PreloadedUrgencySignals(),
) {
    /**
     * Transient keeps this out of JSON. It is true only when the video URL is neither null nor
     * empty.
     */
    @Transient
    val hasPreloadedVideo: Boolean = !video.url.isNullOrEmpty()

    /**
     * Counts images plus the video if there is one. For example, three images and a video URL give
     * 4.
     */
    @Transient
    val totalMedia: Int = images.size + if (hasPreloadedVideo) 1 else 0
}

/**
 * Reads the JSON string under key payload inside a nested bundle also keyed payload. A missing
 * bundle, a missing string or a null parse all yield a default PreloadedInfo.
 */
internal fun Bundle.getPreloadedInfo(): PreloadedInfo {
    return getBundle("payload")?.getString("payload")?.getPreloadedInfo() ?: PreloadedInfo()
}

/**
 * A parse exception yields a default instance, but fromJson can still return null, for example for
 * a JSON null literal.
 */
internal fun String.getPreloadedInfo(): PreloadedInfo? {
    return runCatching {
        Moshi.Builder().build().adapter(PreloadedInfo::class.java).fromJson(this)
    }.getOrElse { PreloadedInfo() }
}
