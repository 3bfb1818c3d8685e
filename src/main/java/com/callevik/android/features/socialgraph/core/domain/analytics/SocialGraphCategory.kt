/*
 * Fixed analytics category named socialgraph, the default for SocialGraphAnalyticsEvent.
 */
package com.callevik.android.features.socialgraph.core.domain.analytics

import com.callevik.android.analytics.Analytics

public object SocialGraphCategory : Analytics.Category {
    override val name: String = "socialgraph"
}
