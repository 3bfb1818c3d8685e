package com.callevik.attendee.feed.utilities

import com.callevik.legacy.models.destination.BucketsSettings
import com.callevik.legacy.models.destination.FeedBucket

class BucketSettingsUtils {

    companion object {

        fun orderBuckets(buckets: List<FeedBucket>, settings: BucketsSettings): List<FeedBucket> {
            return run {
                // Maps each ordered key to its position, e.g. orderedKeys [b, a] gives {b=0, a=1}.
                // If a key repeats, its last position wins.
                val priorities = settings.orderedKeys.mapIndexed { index, key -> key to index }.toMap()
                buckets
                        .asSequence()
                        .filter { settings.isFiltered(it).not() }  // Drop buckets filtered out by settings
                        .mapIndexed { index, bucket -> bucket to (priorities[bucket.key] ?: index + priorities.size) } // Get priority of bucket, if not found place it after the prioritized ones in original order
                        .sortedBy { it.second } // Sort by bucket priority
                        .map { it.first } // Unwrap pair back to bucket
                        .toList()
            }
        }
    }
}
