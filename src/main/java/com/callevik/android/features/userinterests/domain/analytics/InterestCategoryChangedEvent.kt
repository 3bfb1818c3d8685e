/*
 * Event for selecting or deselecting an interest category; its action type admits only
 * InterestCategoryChanged values, and its value and label are always null.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

class InterestCategoryChangedEvent(
    override val action: UserInterestsAnalyticsAction.InterestCategoryChanged,
    override val category: Analytics.Category,
    private val interestCategoryName: String,
) : Event {
    override val value: Long? = null
    override val label: String? = null
    /**
     * The category name is sent as a single parameter under the interestCategory id.
     */
    override fun params(): List<Param> = listOf(
        Param(
            id = UserInterestsAnalyticsParamId.interestCategory,
            value = interestCategoryName
        )
    )
}
