/*
 * Event for selecting or deselecting a single interest; it accepts only InterestChanged actions,
 * and its value and label are always null.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

class InterestChangedEvent(
    override val action: UserInterestsAnalyticsAction.InterestChanged,
    override val category: Analytics.Category,
    private val interestName: String,
) : Event {
    override val value: Long? = null
    override val label: String? = null
    /**
     * The interest name is sent as a single parameter keyed by the interest id.
     */
    override fun params(): List<Param> = listOf(
        Param(
            id = UserInterestsAnalyticsParamId.interest,
            value = interestName
        )
    )
}
