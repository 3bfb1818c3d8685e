/*
 * Supplies the current analytics environment each time it is invoked, taking no arguments.
 */
package com.callevik.android.analytics

import com.callevik.android.analytics.model.AnalyticsEnvironment

interface GetAnalyticsEnvironment {
    operator fun invoke(): AnalyticsEnvironment
}
