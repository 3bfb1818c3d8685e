/*
 * A Hilt module in the singleton component that binds the telemetry and screen-created tracker
 * interfaces to their concrete implementations.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.features.eventdetail.analytics.DatadogEventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.performance.Telemetry
import com.callevik.android.features.eventdetail.performance.TelemetryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EventDetailUiModule {

    /**
     * This binding is unscoped, so each injection site gets its own TelemetryImpl instance rather
     * than a shared one.
     */
    @Provides
    fun provideTelemetry(): Telemetry = TelemetryImpl()

    @Provides
    fun provideEventDetailScreenCreatedTracker(): EventDetailScreenCreatedTracker {
        return DatadogEventDetailScreenCreatedTracker()
    }
}
