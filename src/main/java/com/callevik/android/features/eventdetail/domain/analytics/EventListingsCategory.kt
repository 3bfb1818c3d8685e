/*
 * Single shared analytics category, named "listing", that the listing events here all report
 * under.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics

internal object EventListingsCategory : Analytics.Category {
    override val name: String = "listing"
}
