/*
 * Holds an optional thumbnail and URL, each null when not given.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreloadedVideo(
  @Json(name = "thumbnail")
  val thumbnail: String? = null,
  @Json(name = "url")
  val url: String? = null,
)
