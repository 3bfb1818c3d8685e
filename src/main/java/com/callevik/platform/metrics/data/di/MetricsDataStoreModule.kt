/*
 * Hilt module, installed in the singleton component, that builds the metrics data layer. It opens
 * two Preferences DataStores on the files "metrics_pref" and "device_pref" and tells them apart
 * with matching @Named qualifiers. Each store is then wrapped in its data source: the metrics
 * store feeds MetricsDataStoreImpl, and the device store feeds AppStartsDataStore.
 * AppStartsDataStore in turn feeds the repeated-restart use case. Develytics is passed into the
 * metrics and startup sources.
 */
package com.callevik.platform.metrics.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.callevik.android.analytics.Develytics
import com.callevik.platform.logger.Logger
import com.callevik.platform.metrics.data.AppStartsDataStore
import com.callevik.platform.metrics.data.MetricsDataStoreImpl
import com.callevik.platform.metrics.data.StartupDataStore
import com.callevik.platform.metrics.domain.AppStartsDataSource
import com.callevik.platform.metrics.domain.MetricsDataStore
import com.callevik.platform.metrics.domain.usecase.StartupDataSource
import com.callevik.platform.metrics.domain.usecase.device.TrackRepeatedAppRestart
import com.callevik.platform.metrics.domain.usecase.device.TrackRepeatedAppRestartUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class MetricsDataStoreModule {

    /**
     * The delegate creates the DataStore for this file on first read and returns that same one
     * afterwards. DataStore refuses two active instances on one file in a process, so the two file
     * names must stay distinct.
     */
    private val Context.metricsDataStore: DataStore<Preferences> by preferencesDataStore("metrics_pref")
    private val Context.appStartsDataStore: DataStore<Preferences> by preferencesDataStore("device_pref")

    /**
     * The provider has no scope, so each injection builds a new MetricsDataStoreImpl, but all of
     * them share the one metrics_pref DataStore.
     */
    @Provides
    fun provideMetricsDataStore(@Named("metrics_pref") dataStore: DataStore<Preferences>, develytics: Develytics): MetricsDataStore =
        MetricsDataStoreImpl(dataStore, develytics)

    /**
     * Both DataStore providers are told apart by their @Named file name.
     */
    @Provides
    @Named("metrics_pref")
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.metricsDataStore

    @Provides
    fun provideStartupDataStore(develytics: Develytics): StartupDataSource = StartupDataStore(develytics)

    @Provides
    @Named("device_pref")
    fun provideAppStartsDataStore(@ApplicationContext context: Context) = context.appStartsDataStore

    @Provides
    fun provideAppStartsDataSource(@Named("device_pref") dataStore: DataStore<Preferences>): AppStartsDataSource =
            AppStartsDataStore(dataStore)

    /**
     * The use case reads and writes through the AppStartsDataSource above, so its timestamps live
     * in device_pref.
     */
    @Provides
    fun providesTrackRepeatedAppRestartUseCase(
            deviceStartsDataSource: AppStartsDataSource,
            develytics: Develytics,
            logger: Logger
    ): TrackRepeatedAppRestart =
            TrackRepeatedAppRestartUseCase(deviceStartsDataSource, develytics, logger)
}
