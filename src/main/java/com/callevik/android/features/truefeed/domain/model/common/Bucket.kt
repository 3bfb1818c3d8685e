/*
 * Pairs a feed section's name, optional key and search params with its content.
 */
package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams

data class Bucket(
    val name: String,
    val key: String?,
    val params: SearchParams?,
    val content: BucketContent,
) : FeedSection
