/*
 * Wraps the static analytics logger so that every event from these deep-link openers is filed
 * under the URL_MANAGER category, with the given action and an optional label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.analytics

import android.content.Context
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.Analytics

class LegacyAnalytics( private val context: Context,) {
    fun log(action: AnalyticsAction, label: String? = null) {
        Analytics.logAnalyticsEvent(context, AnalyticsCategory.URL_MANAGER, action, label)
    }
}
