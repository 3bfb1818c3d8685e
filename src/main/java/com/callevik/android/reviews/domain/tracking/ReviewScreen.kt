/*
 * Identifies the analytics screens of the review flow by fixed ids, each optionally tied to an
 * event. The shared params() turns a non-null eventId into one eventId param and gives no params
 * otherwise.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

sealed class ReviewScreen : Analytics.Screen {

    /**
     * This is nullable at this level. Review and ReviewTags override it as non-null, while Error
     * and Maintenance default it to null.
     */
    abstract val eventId: String?

    override fun params(): List<Param> {
        return eventId?.let { listOf(Param(ReviewAnalyticsParamId.EventId, it)) }.orEmpty()
    }

    class Error(override val eventId: String? = null) : ReviewScreen() {
        override val id: String = "ReviewError"
    }

    class Maintenance(override val eventId: String? = null) : ReviewScreen() {
        override val id: String = "ReviewMaintenance"
    }

    class PositiveFeedback(override val eventId: String?) : ReviewScreen() {
        override val id: String = "PositiveFeedback"
    }

    class NegativeFeedback(override val eventId: String?) : ReviewScreen() {
        override val id: String = "NegativeFeedback"
    }

    class Review(override val eventId: String) : ReviewScreen() {
        override val id: String = "Review"
    }

    class ReviewTags(override val eventId: String) : ReviewScreen() {
        override val id: String = "ReviewTags"
    }
}
