/*
 * Closed set of bucket payloads, so a when over BucketContent can cover each kind without an else
 * branch.
 */
package com.callevik.android.features.truefeed.domain.model.common

sealed class BucketContent {
    data class EventsBucket(
        val events: Events,
    ) : BucketContent()

    data class EventsSignalExtendedBucket(
        val events: EventsSignalExtended,
    ) : BucketContent()

    data class OrganizersBucket(
        val profiles: Profiles,
    ) : BucketContent()

    data class CollectionBucket(
        val collections: Collections,
    ) : BucketContent()
}
