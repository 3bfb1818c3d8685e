/*
 * Hilt entry point that lets code outside injection, such as a singleton object, fetch the
 * singleton-scoped Analytics.
 */
package com.callevik.attendee.feed

import com.callevik.android.analytics.Analytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {
    fun getAnalytics(): Analytics
}
