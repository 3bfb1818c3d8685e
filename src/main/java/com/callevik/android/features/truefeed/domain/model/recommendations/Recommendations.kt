/*
 * Immutable data class pairing a list of Bucket values with a description.
 */
package com.callevik.android.features.truefeed.domain.model.recommendations

import com.callevik.android.features.truefeed.domain.model.common.Bucket

data class Recommendations(
    val buckets: List<Bucket>,
    val description: String
)
