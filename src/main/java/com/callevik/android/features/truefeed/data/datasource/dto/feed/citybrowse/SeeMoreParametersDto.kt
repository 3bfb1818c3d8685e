/*
 * Holds the nullable dates, price, tags and special filters read from the JSON see-more params
 * object.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeeMoreParametersDto(
  public val dates: List<String>?,
  public val price: String?,
  public val tags: List<String>?,
  public val special: String?,
)
