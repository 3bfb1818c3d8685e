/*
 * Wraps a list of BucketDto items, which CityBrowseDtoJsonAdapter reads and writes under the JSON
 * key buckets.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityBrowseDto(val buckets: List<BucketDto>)
