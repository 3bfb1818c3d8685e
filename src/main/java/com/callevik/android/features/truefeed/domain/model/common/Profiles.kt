/*
 * Organizer profiles grouped with the bucket source they belong to.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class Profiles(
    val bucketSource: BucketSource,
    val items: List<OrganizerProfile>,
)
