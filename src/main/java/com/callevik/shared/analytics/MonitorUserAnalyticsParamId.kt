/*
 * Defines the analytics parameter id that MonitorUserInAnalytics uses for the user id.
 */
package com.callevik.shared.analytics

import com.callevik.android.analytics.analytics.ParamId

class MonitorUserAnalyticsParamId {
    companion object{
        val userId: ParamId = ParamId("EB User ID")

    }
}
