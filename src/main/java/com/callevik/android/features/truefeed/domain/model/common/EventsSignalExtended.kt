/*
 * Same shape as Events, but holds EventSignalExtended items, and the user interest type is
 * required with no default.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class EventsSignalExtended(
    val bucketSource: BucketSource,
    val items: List<EventSignalExtended>,
    val userInterestType: UserInterestType,
)
