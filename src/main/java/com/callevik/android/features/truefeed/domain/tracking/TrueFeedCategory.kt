/*
 * Analytics category shared by the feed's event classes.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.Analytics

internal class TrueFeedCategory : Analytics.Category {
    override val name: String = "home-feed"
}
