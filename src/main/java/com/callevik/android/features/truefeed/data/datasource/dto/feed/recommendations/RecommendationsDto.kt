/*
 * Holds a recommendations response: its buckets and its description, both required. @JsonClass
 * makes Moshi use RecommendationsDtoJsonAdapter for this type.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsDto(
    val buckets: List<BucketDto>,
    val description: String,
)
