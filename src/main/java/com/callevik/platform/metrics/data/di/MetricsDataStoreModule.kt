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

class MetricsDataStoreModule {

    /**
     * Each delegate opens one file per name; a second delegate for the same name in the process
     * would make DataStore fail, so both stores stay in this class.
     */
    private val Context.metricsDataStore: DataStore<Preferences> by preferencesDataStore("metrics_pref")
    private val Context.appStartsDataStore: DataStore<Preferences> by preferencesDataStore("device_pref")

    fun provideMetricsDataStore(dataStore: DataStore<Preferences>, develytics: Develytics): MetricsDataStore =
        MetricsDataStoreImpl(dataStore, develytics)

    /**
     * Both providers return an unqualified DataStore<Preferences>, so the injection setup must
     * tell them apart or the wrong file gets passed on.
     */
    fun provideDataStore(context: Context): DataStore<Preferences> =
        context.metricsDataStore

    fun provideStartupDataStore(develytics: Develytics): StartupDataSource = StartupDataStore(develytics)

    /**
     * Return type is inferred as DataStore<Preferences>; this store holds the cold start
     * timestamp, separate from the metrics store.
     */
    fun provideAppStartsDataStore(context: Context) = context.appStartsDataStore

    /**
     * Expects the store from provideAppStartsDataStore, not the metrics one.
     */
    fun provideAppStartsDataSource(dataStore: DataStore<Preferences>): AppStartsDataSource =
            AppStartsDataStore(dataStore)

    fun providesTrackRepeatedAppRestartUseCase(
            deviceStartsDataSource: AppStartsDataSource,
            develytics: Develytics,
            logger: Logger
    ): TrackRepeatedAppRestart =
            TrackRepeatedAppRestartUseCase(deviceStartsDataSource, develytics, logger)
}
