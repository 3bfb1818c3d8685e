package com.callevik.android.features.truefeed.data.utilities

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto

/**
 * Joins group of [BucketDto] and extract only the strings for key_min. Uses a comma delimiter to join key_mins.
 * @return null if key_mins are null or empty even if [BucketDto] are not null/empty.
 *
 */
fun List<BucketDto?>.getKeyMinsForAnalytics(): String? {
    // Null entries and entries with a null keyMin are skipped, so [a, null, b] gives "a,b".
    val keyMins = mutableListOf<String>()

    this.forEach { bucketDto ->
        if (bucketDto?.keyMin != null) {
            keyMins.add(bucketDto.keyMin)
        }
    }
    // An empty list or all-null keyMins gives null, not "".
    return if (keyMins.isNotEmpty()) keyMins.joinToString(separator = ",") else null
}
