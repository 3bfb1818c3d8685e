/*
 * Names the "email-sent-confirmation" analytics category that LoginAnalytics.trackEmailSentEvent
 * uses.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.Analytics

object EmailSentAnalyticsCategory : Analytics.Category {
    override val name = "email-sent-confirmation"
}
