/*
 * Binds the Telemetry interface to TelemetryImpl in the app-wide singleton component, so the About
 * screen's code can inject it.
 */
package com.callevik.android.features.abouthisevent.ui.di

import com.callevik.android.features.abouthisevent.ui.performance.Telemetry
import com.callevik.android.features.abouthisevent.ui.performance.TelemetryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The About screen's telemetry (its generated factory, AboutThisEventModule_ProvideTelemetryFactory,
 * is the specification).
 */
@Module
@InstallIn(SingletonComponent::class)
class AboutThisEventModule {
    /**
     * Unscoped, so every injection point gets its own new TelemetryImpl.
     */
    @Provides
    fun provideTelemetry(): Telemetry = TelemetryImpl()
}
