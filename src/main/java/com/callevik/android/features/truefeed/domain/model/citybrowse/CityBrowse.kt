/*
 * Immutable data class that wraps one list of Bucket values.
 */
package com.callevik.android.features.truefeed.domain.model.citybrowse

import com.callevik.android.features.truefeed.domain.model.common.Bucket

data class CityBrowse(
    val buckets: List<Bucket>
)
