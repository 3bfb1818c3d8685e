/*
 * Groups event items with their bucket source and a user interest type, which defaults to NONE.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class Events(
    val bucketSource: BucketSource,
    val items: List<Event>,
    val userInterestType: UserInterestType = UserInterestType.NONE,
)
