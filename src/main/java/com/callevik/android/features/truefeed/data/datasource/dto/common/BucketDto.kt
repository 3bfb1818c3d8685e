package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.data.datasource.dto.citybrowse.SeeMoreDto
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.repository.BookmarkType

data class BucketDto(
    val name: String,
    val key: String?,
    val keyMin: String?,
    val type: BucketTypeDto,
    val seeMore: SeeMoreDto?,
    val content: BucketContentDto
) {
    /**
     * The bucket's own key is passed down to the content mapping, so content items can be tied to
     * the bucket they came from.
     */
    fun toDomain(
        bucketSource: BucketSource,
        isBookmarked: (BookmarkType, String?) -> Boolean,
        onMappingError: (String) -> Unit
    ): Bucket {
        return Bucket(
            name = this.name,
            key = this.key,
            seeMore = this.seeMore?.toDomain(),
            content = content.toDomain(bucketSource, this.key, isBookmarked, onMappingError)
        )
    }
}
