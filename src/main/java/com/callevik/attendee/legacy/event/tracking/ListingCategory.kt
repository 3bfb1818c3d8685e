/*
 * Supplies the "listing" category name that each ListingAnalyticsEvent reports.
 */
package com.callevik.attendee.legacy.event.tracking

import com.callevik.android.analytics.Analytics

/**
 * Category for Listing analytics.
 *
 */
internal class ListingCategory : Analytics.Category {
    override val name: String = "listing"
}
