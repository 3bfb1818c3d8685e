/*
 * Bundles one carousel bucket of event cards with its title, optional key and source.
 */
package com.callevik.android.features.truefeed.presentation.ui.models

import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.ui.cards.models.EventCardModel

/**
 * As a data class, two buckets are equal only when all four fields match.
 */
data class EventCarouselBucketModel(
    val events: List<EventCardModel>,
    val bucketTitle: String,
    val bucketKey: String?,
    val bucketSource: BucketSource,
)
