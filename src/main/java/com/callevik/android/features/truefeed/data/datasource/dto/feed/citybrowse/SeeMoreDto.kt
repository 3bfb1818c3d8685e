/*
 * Maps optional see-more parameters, plus a caller-supplied key, to SearchParams, or to null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeeMoreDto(
  public val params: SeeMoreParametersDto?,
) {
  public fun toDomain(key: String): SearchParams? {
    // Returns null when the first date is neither "future" nor "current_future"; a missing or
    // empty dates list passes.
    if (params?.dates?.getOrNull(0)?.let { it != "future" && it != "current_future" } == true) {
      return null
    }

    // The price becomes "free" only when no price is given and key is "free_events".
    return SearchParams(
        tag = params?.tags?.getOrNull(0),
        price = params?.price ?: if (key == "free_events") "free" else null,
        special = params?.special,
        online = key == "online_events",
    )
  }
}
