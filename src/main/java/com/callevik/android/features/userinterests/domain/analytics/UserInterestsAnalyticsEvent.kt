/*
 * Generic user-interest event holding an action, a category and an optional numeric value, with no
 * label; params is not overridden here.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event

class UserInterestsAnalyticsEvent(
    override val action: UserInterestsAnalyticsAction,
    override val category: Analytics.Category,
    override val value: Long? = null
) : Event {
    override val label: String? = null
}
