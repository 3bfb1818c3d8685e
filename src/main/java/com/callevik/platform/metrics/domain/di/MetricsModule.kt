/*
 * Hilt module, installed in the singleton component, that builds the metrics use cases from data
 * sources bound in MetricsDataStoreModule. The start and stop startup-time use cases both take a
 * StartupDataSource. No provider here is scoped, so each injection gets a fresh instance. That
 * means the start and stop use cases hold separate StartupDataStore objects.
 */
package com.callevik.platform.metrics.domain.di

import com.callevik.android.analytics.Develytics
import com.callevik.platform.metrics.domain.MetricsDataStore
import com.callevik.platform.metrics.domain.usecase.StartupDataSource
import com.callevik.platform.metrics.domain.usecase.TrackRepeatedDeeplinks
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartStartupTime
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolution
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolutionDevelytics
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MetricsModule {

    /**
     * Wraps whichever MetricsDataStore the data module provides.
     */
    @Provides
    fun providesMetricsCompareAndSaveDeeplinks(metricsDataStore: MetricsDataStore): TrackRepeatedDeeplinks =
        TrackRepeatedDeeplinks(metricsDataStore)

    @Provides
    fun providesTrackStartStartupTime(startupDataStore: StartupDataSource): TrackStartStartupTime =
        TrackStartStartupTime(startupDataStore)

    @Provides
    fun providesTrackStopStartupTime(startupDataStore: StartupDataSource): TrackStopStartupTime =
        TrackStopStartupTime(startupDataStore)

    /**
     * The feature-resolution use case talks to Develytics directly and does not go through a data
     * source.
     */
    @Provides
    fun provideStartupFeatureResolutionDevelytics(develytics: Develytics): TrackStartupFeatureResolution =
        TrackStartupFeatureResolutionDevelytics(develytics)
}
