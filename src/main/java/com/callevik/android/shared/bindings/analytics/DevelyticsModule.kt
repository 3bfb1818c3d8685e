/*
 * Binds Develytics to a DevelyticsDelegate that wraps the log and Datadog implementations.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.datadog.DevelyticsDatadog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DevelyticsModule {

    @Provides
    fun provideDevelytics(
        logDevelytics: LogDevelytics,
        datadogDevelytics: DevelyticsDatadog
    ): Develytics {
        // Order matters here: logDevelytics comes first, so its Trace and TraceStatus are the
        // values returned from the trace calls.
        return DevelyticsDelegate(
            listOf(
                logDevelytics,
                datadogDevelytics
            )
        )
    }
}
