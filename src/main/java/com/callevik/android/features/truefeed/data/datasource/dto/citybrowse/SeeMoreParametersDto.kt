/*
 * The nested params object of a see-more payload; every field is nullable, so any key may be
 * absent or null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SeeMoreParametersDto(
    val dates: List<String>?,
    val price: String?,
    val tags: List<String>?,
    val special: String?,
)
