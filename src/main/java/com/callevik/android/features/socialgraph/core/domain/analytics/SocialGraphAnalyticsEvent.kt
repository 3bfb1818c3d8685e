/*
 * Concrete Event for every social graph tracking call, holding one action. Category defaults to
 * SocialGraphCategory, label and value default to null, and params() returns the given list.
 */
package com.callevik.android.features.socialgraph.core.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

public class SocialGraphAnalyticsEvent(
    override val action: SocialGraphActions,
    override val label: String? = null,
    override val value: Long? = null,
    override val category: Analytics.Category = SocialGraphCategory,
    private val params: List<Param> = emptyList(),
) : Event {
    override fun params(): List<Param> = params
}
