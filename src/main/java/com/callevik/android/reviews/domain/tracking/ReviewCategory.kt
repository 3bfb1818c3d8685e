/*
 * Supplies the category name that each ReviewAnalyticsEvent reports under.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.Analytics

internal class ReviewCategory : Analytics.Category {
    override val name: String = "reviews-rating"
}
