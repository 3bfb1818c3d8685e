/*
 * Builds the single InitThirdPartyClients implementation, InitThirdPartyLibs, from the application
 * context, the application-wide coroutine scope, the feature-flag starter, the Google Analytics
 * tracker ID source, the push vendor and the logger.
 */
package com.callevik.attendee.bindings.thirdpartylibs

import android.content.Context

import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId
import com.callevik.attendee.thirdpartylibs.InitThirdPartyLibs
import com.callevik.platform.logger.Logger

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
class ThirdPartyLibsModule {

    /**
     * Singleton scope gives the graph one InitThirdPartyLibs instance. The StartFeatureFlagClient
     * it receives is the singleton bound in SplitIOModule.
     */
    @Provides
    @Singleton
    fun provideInitThirdPartyLibs(
        @ApplicationContext context: Context,
        @Named("application") applicationScope: CoroutineScope,
        startFeatureFlagClient: StartFeatureFlagClient,
        getGoogleAnalyticsTrackerId: GetGoogleAnalyticsTrackerId,
        pushNotificationsVendor: PushNotificationsVendor,
        logger: Logger,
    ): InitThirdPartyClients {
        // Passing the application context and scope keeps the initializer from holding any
        // shorter-lived Activity or scope.
        return InitThirdPartyLibs(
            context = context,
            applicationScope = applicationScope,
            startFeatureFlagClient = startFeatureFlagClient,
            getGoogleAnalyticsTrackerId = getGoogleAnalyticsTrackerId,
            pushNotificationsVendor = pushNotificationsVendor,
            logger = logger
        )
    }
}
