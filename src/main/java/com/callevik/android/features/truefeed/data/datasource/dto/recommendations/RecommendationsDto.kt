/*
 * Holds the parsed recommendations payload and converts it to the domain Recommendations model,
 * tagging every bucket with the RECOMMENDATIONS source.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.common.BucketDto
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.recommendations.Recommendations
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecommendationsDto(
    public val buckets: List<BucketDto?>,
    public val description: String,
) {
    fun toDomain(
        isBookmarked: (BookmarkType, String) -> Boolean,
        onMappingError: (String) -> Unit,
    ): Recommendations {
        val buckets = buckets.mapNotNull { bucket ->
            bucket?.toDomain(BucketSource.RECOMMENDATIONS, isBookmarked, onMappingError)
        }
        return Recommendations(buckets = buckets, description = description)
    }
}
