/*
 * Declares the event and screen logging contract that the Analytics object implements. The default
 * arguments here also apply to calls made on Analytics itself, because overrides inherit them.
 * Only context, category and action are required for events.
 */
package com.callevik.shared.utilities

import android.content.Context
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.utilities.AnalyticsDimension

interface AnalyticsInterface {
    fun logAnalyticsEvent(
        context: Context?,
        category: AnalyticsCategory,
        action: AnalyticsAction,
        label: String? = null,
        analyticsId: String? = null,
        locationOnPage: String? = null,
        userId: String? = null,
        customDimension: AnalyticsDimension? = null,
        analyticsEventValue: Long? = null
    )

    @Deprecated("Map straight to `dimensions` instead")
    fun logAnalyticsScreen(screen: String, analyticsId: String? = null)
}
