/*
 * Provides top-level shortcuts that forward to the Analytics object, visible to Java as the
 * AnalyticsKt class. The CommonFragment extensions supply the fragment's activity as context and
 * its analyticsCategory as category, so callers pass only the action and optional extras.
 */
@file:JvmName("AnalyticsKt")

package com.callevik.shared.utilities

import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.callevik.shared.fragments.CommonFragment

// ----------------------------------------------------------------------------------
// Convenience Helpers
// ----------------------------------------------------------------------------------

fun logAnalyticsScreen(screen: String, analyticsEventObjectId: String? = null) {
    Analytics.logAnalyticsScreen(screen, analyticsEventObjectId)
}

fun CommonFragment<*>.logAnalyticsEvent(
    action: AnalyticsAction,
    label: String? = null,
    analyticsId: String? = null,
    customDimension: AnalyticsDimension? = null,
    analyticsEventValue: Long? = null
) {
    // userId and locationOnPage are always null from this helper; a detached fragment's null
    // activity does not stop the event, since the context goes unused downstream.
    Analytics.logAnalyticsEvent(
        context = activity,
        category = analyticsCategory,
        action = action,
        label = label,
        analyticsId = analyticsId,
        userId = null,
        customDimension = customDimension,
        analyticsEventValue = analyticsEventValue
    )
}

/**
 * As [logAnalyticsEvent], but at most once for this fragment's activity (the location picker's
 * call; in no copy): Analytics.logOnceForContext keeps the key.
 */
fun CommonFragment<*>.logAnalyticsEventOnce(
    action: AnalyticsAction,
    label: String? = null
) {
    // Unlike logAnalyticsEvent, a null activity here means the event is dropped, because
    // logOnceForContext needs a context to build its key.
    Analytics.logOnceForContext(
        context = activity,
        analyticsCategory = analyticsCategory,
        action = action,
        label = label
    )
}
