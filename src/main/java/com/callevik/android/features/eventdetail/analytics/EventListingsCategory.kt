/*
 * Supplies the "listing" category that event-detail analytics events report under.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics

object EventListingsCategory : Analytics.Category {
    override val name: String = "listing"
}
