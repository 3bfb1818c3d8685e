package com.callevik.shared.utilities

import com.callevik.android.analytics.Analytics as AnalyticsDI
import dagger.hilt.android.EarlyEntryPoint

/**
 * Lets non-Hilt code fetch the analytics binding through EarlyEntryPoints.
 */
@EarlyEntryPoint
interface AnalyticsEarlyEntryPoint {
    val analytics: AnalyticsDI
}
