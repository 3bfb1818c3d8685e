/*
 * Wires the Google Analytics integration for dependency injection. A tracker is built from the
 * injected tracker id and the application context. That tracker, the advertising info repository,
 * the device id lookup, Develytics and the application-wide coroutine scope are then passed into
 * the GoogleAnalytics instance. No provider carries a scope annotation, so each injection request
 * runs its provider again.
 */
package com.callevik.android.integrations.googleanalytics.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.di.IoDispatcher
import com.callevik.android.integrations.googleanalytics.AdvertisingInfoRepository
import com.callevik.android.integrations.googleanalytics.GetDeviceId
import com.callevik.android.integrations.googleanalytics.GoogleAnalytics
import com.callevik.platform.logger.Logger
import com.google.android.gms.analytics.Tracker
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
class GoogleAnalyticsModule {

    /**
     * Runs the repository's work on the injected IO dispatcher and uses only the application
     * context.
     */
    @Provides
    fun provideAdvertisingInfoRepository(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
        logger: Logger
    ) = AdvertisingInfoRepository(
        context = context,
        ioDispatcher = dispatcher,
        logger = logger
    )

    @Provides
    fun provideGoogleAnalytics(
        advertisingInfoRepository: AdvertisingInfoRepository,
        getDeviceId: GetDeviceId,
        develytics: Develytics,
        tracker: Tracker,
        @Named("application") coroutineScope: CoroutineScope
    ): GoogleAnalytics {
        return GoogleAnalytics(
            advertisingInfoRepository = advertisingInfoRepository,
            getDeviceId = getDeviceId,
            tracker = tracker,
            develytics = develytics,
            scope = coroutineScope
        )
    }

    @Provides
    fun provideTracker(
        @Named("google_analytics_tracker_id") trackerId: String,
        @ApplicationContext context: Context
    ): Tracker {
        // Each call asks the shared platform GoogleAnalytics instance for a new tracker bound to
        // the named tracker id.
        return com.google.android.gms.analytics.GoogleAnalytics
            .getInstance(context)
            .newTracker(trackerId)
    }
}
