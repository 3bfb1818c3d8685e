/*
 * Supplies the category that ListingAnalyticsEvent attaches to every event.
 */
package com.callevik.attendee.event.tracking

import com.callevik.android.analytics.Analytics

class ListingCategory : Analytics.Category {
    override val name: String = "listing"
}
