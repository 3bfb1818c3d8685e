/*
 * Supplies the listing category shared by event details analytics events.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics

internal object EventListingsCategory : Analytics.Category {
    override val name = "listing"
}
