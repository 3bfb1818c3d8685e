/*
 * Exposes the singleton-scoped tracker through a Hilt early entry point, which Analytics reads
 * lazily using the application context.
 */
package com.callevik.shared.utilities

import com.callevik.android.analytics.Analytics as AnalyticsDI
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent

@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEarlyEntryPoint {
    val analytics: AnalyticsDI
}
