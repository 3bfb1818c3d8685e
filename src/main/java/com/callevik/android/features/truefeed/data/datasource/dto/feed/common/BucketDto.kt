package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.SeeMoreDto
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.repository.BookmarkType

data class BucketDto(
    val name: String,
    val key: String?,
    val keyMin: String?,
    val seeMore: SeeMoreDto?,
    val content: BucketContentDto
) {
    /**
     * params is set only when both key and seeMore are present; a null key gives null params even
     * when seeMore exists.
     */
    fun toDomain(
        bucketSource: BucketSource,
        isBookmarked: (BookmarkType, String) -> Boolean,
        onMappingError: (String) -> Unit
    ) =
        Bucket(
            name = name,
            key = key,
            params = key?.let { seeMore?.toDomain(it) },
            content = content.toDomain(bucketSource, key, isBookmarked, onMappingError)
        )
}
