/*
 * Gives analytics events the fixed category name magic-link-sent.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.Analytics

object MagicLinkAnalyticsCategory : Analytics.Category {
    override val name: String
        get() = "magic-link-sent"
}
