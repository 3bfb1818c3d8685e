/*
 * Starts third-party SDKs in two stages when invoked. Libraries that need no feature flags are set
 * up right away. A coroutine on the application scope then collects the feature-flag client's
 * status stream and runs the flag-dependent setup, currently push notifications, whenever the
 * status is Ready. Invoke returns without waiting for the flags.
 */
package com.callevik.attendee.thirdpartylibs

import android.content.Context
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients
import com.callevik.android.platform.thirdpartylibs.SdkStatus
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId
import com.callevik.attendee.deeplink.DeepLinkClient
import com.callevik.platform.logger.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Handles initialization of third party libraries.
 */
class InitThirdPartyLibs @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("application") private val applicationScope: CoroutineScope,
    private val startFeatureFlagClient: StartFeatureFlagClient,
    private val getGoogleAnalyticsTrackerId: GetGoogleAnalyticsTrackerId,
    private val pushNotificationsVendor: PushNotificationsVendor,
    private val logger: Logger
) : InitThirdPartyClients {

    override suspend operator fun invoke() {
        // Deep link setup runs first and does not depend on the flag client's status.
        initializeIndependentLibs()
        getFeatureFlagsAndThen { initLibsDependingOnFeatureFlags() }
    }

    private fun getFeatureFlagsAndThen(action: () -> Unit) {
        // Launched on the application scope, so the caller is not suspended and collection
        // continues after invoke returns.
        applicationScope.launch {
            startFeatureFlagClient().collect { status ->
                when (status) {
                    // The action runs on every Ready emission the flow delivers, not only the
                    // first.
                    SdkStatus.Ready -> action()
                    SdkStatus.Initializing -> logger.d(
                        Feature.FeatureFlags.name,
                        "SplitIO SDK is initializing"
                    )
                    // An error is only logged, so flag-dependent libraries stay uninitialized
                    // unless a later emission is Ready.
                    SdkStatus.Error -> logger.d(
                        Feature.FeatureFlags.name,
                        "SplitIO SDK has an error when initializing"
                    )
                    else -> {
                    }
                }
            }
        }
    }

    private fun initializeIndependentLibs() {
        DeepLinkClient.initialize(context, getGoogleAnalyticsTrackerId)
    }

    private fun initLibsDependingOnFeatureFlags() {
        // Reached only through a Ready status from the feature-flag client.
        pushNotificationsVendor.init()
    }
}
