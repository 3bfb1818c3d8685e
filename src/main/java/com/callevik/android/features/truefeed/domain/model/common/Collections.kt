/*
 * Groups editorial collections with the source that produced them.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class Collections(
    val bucketSource: BucketSource,
    val items: List<EditorialCollection>,
)
