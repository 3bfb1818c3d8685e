/*
 * Builds an analytics event in the reviews-rating category from a ReviewAction, with an optional
 * label and value.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class ReviewAnalyticsEvent(
    override val action: ReviewAction,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null
) : Event {

    override val category: ReviewCategory = ReviewCategory()

    /**
     * A non-null eventId becomes one eventId param, and null gives an empty list. The list is
     * built once, at construction.
     */
    private val params: List<Param> =
        eventId?.let { listOf(Param(ReviewAnalyticsParamId.EventId, it)) }.orEmpty()

    override fun params() = params
}
