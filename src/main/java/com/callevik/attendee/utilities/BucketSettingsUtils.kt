/*
 * Drops buckets the settings filter out, then orders the rest: buckets whose key is in orderedKeys
 * come first in that order, and unlisted ones follow in input order.
 */
package com.callevik.attendee.utilities

import com.callevik.models.destination.BucketsSettings
import com.callevik.models.destination.FeedBucket

class BucketSettingsUtils {
    companion object {
        fun orderBuckets(buckets: List<FeedBucket>, settings: BucketsSettings): List<FeedBucket> {
            val priorities: Map<String, Int> =
                settings.orderedKeys.withIndex().associate { it.value to it.index }

            return buckets
                .asSequence()
                .filterNot { settings.isFiltered(it) }
                .mapIndexed { index, bucket -> bucket to (priorities[bucket.key] ?: (index + priorities.count())) }
                .sortedBy { it.second }
                .map { it.first }
                .toList()
        }
    }
}
