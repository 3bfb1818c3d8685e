package com.callevik.android.features.truefeed.domain.model.common

// Identifies the source of the bucket card.
enum class BucketSource {
    /**
     * Tells where a bucket's cards came from.
     */
    RECOMMENDATIONS,
    CITY_BROWSE,
}
