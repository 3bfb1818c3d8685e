/*
 * Holds the decoded bucket list for city browsing and maps it to the domain CityBrowse, tagging
 * every bucket with the CITY_BROWSE source and passing the bookmark and error callbacks through.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.common.BucketDto
import com.callevik.android.features.truefeed.domain.model.citybrowse.CityBrowse
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityBrowseDto(val buckets: List<BucketDto?>) {
	fun toDomain(
		isBookmarked: (BookmarkType, String) -> Boolean,
		onMappingError: (id: String) -> Unit,
	): CityBrowse {
		// mapNotNull skips null entries, so a list of [bucket, null, bucket] yields two domain
		// buckets in their original order.
		return CityBrowse(buckets.mapNotNull<BucketDto?, Bucket> {
			it?.toDomain(
				BucketSource.CITY_BROWSE,
				isBookmarked,
				onMappingError,
			)
		})
	}
}
