/*
 * Sets up third-party libraries at app startup, in a fixed sequence each time it is invoked:
 * injected application initializers, the deep link client, the feature-flag client, the
 * experiments client, and finally a development action that records the Datadog sampling.
 * Feature-flag startup is launched in the application scope and not awaited. Because of this,
 * invoke can return while the SDK status flow is still being collected.
 */
package com.callevik.attendee.legacy.thirdpartylibs

import android.app.Application
import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.platform.initialization.ApplicationInitializer
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients
import com.callevik.attendee.legacy.deeplink.DeepLinkClient
import com.callevik.platform.logger.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitThirdPartyLibs(
    @ApplicationContext private val context: Context,
    @Named("application") private val applicationScope: CoroutineScope,
    private val startFeatureFlagClient: StartFeatureFlagClient,
    private val startExperimentsClient: StartExperimentsClient,
    private val getDatadogSampling: GetDatadogSampling,
    private val develytics: Develytics,
    internal val logger: Logger,
    private val applicationInitializers: Set<@JvmSuppressWildcards ApplicationInitializer>,
) : InitThirdPartyClients {

    /**
     * Steps run one after another. Only the application initializers are wrapped in try/catch, so
     * an exception from the deep link client or the experiments client propagates and skips every
     * later step.
     */
    override suspend operator fun invoke() {
        initializeApplicationLevelLibs()
        initializeIndependentLibs()
        // Returns as soon as the coroutine is launched, so startExperimentsClient runs without
        // waiting for the feature-flag SDK to report Ready.
        initFeatureFlags()
        startExperimentsClient()
        // getDatadogSampling() is evaluated while the label string is built, so the logged text
        // holds its value at that moment.
        develytics.logAction(
            DevelopmentAction(
                feature = Feature.FeatureFlags.name,
                label = "Datadog sampling: ${getDatadogSampling()}",
            ),
        )
    }

    private suspend fun initializeApplicationLevelLibs() {
        // The safe cast yields null instead of throwing when applicationContext is not an
        // Application.
        val application = context.applicationContext as? Application
        if (application == null) {
            logger.w(
                feature = Feature.ThirdPartyLibs.name,
                message = "Application context is not an Application instance, skipping application initializers",
            )
            // The early return skips only the initializers; invoke still continues with the deep
            // link, feature-flag and experiments steps.
            return
        }

        logger.d(
            feature = Feature.ThirdPartyLibs.name,
            message = "Executing ${applicationInitializers.size} application initializers",
        )

        // A failing initializer is logged and does not stop the remaining ones.
        applicationInitializers.forEach { initializer ->
            try {
                // Initializers run in the injected set's iteration order.
                initializer.initialize(application)
                logger.d(
                    feature = Feature.ThirdPartyLibs.name,
                    message = "Successfully initialized ${initializer::class.java.simpleName}",
                )
            } catch (e: Exception) {
                // Only Exception is caught, so a thrown Error is not logged here and ends the loop
                // and invoke.
                logger.e(
                    feature = Feature.ThirdPartyLibs.name,
                    message = "Failed to initialize ${initializer::class.java.simpleName}: ${e.message}",
                    throwable = e,
                )
            }
        }
    }

    private fun initFeatureFlags() {
        // The coroutine belongs to applicationScope, so collection continues after invoke returns,
        // until the scope is cancelled or the flow completes.
        applicationScope.launch {
            // Every status is logged at debug level, including Error. Statuses other than these
            // three fall to the empty else branch and are ignored.
            startFeatureFlagClient().collect {
                when (it) {
                    SdkStatus.Ready -> {
                        logger.d(feature = Feature.FeatureFlags.name, message = "SplitIO client is ready")
                    }

                    SdkStatus.Initializing -> {
                        logger.d(feature = Feature.FeatureFlags.name, message = "SplitIO SDK is initializing")
                    }

                    SdkStatus.Error -> {
                        logger.d(feature = Feature.FeatureFlags.name, message = "SplitIO SDK has an error when initializing")
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initializeIndependentLibs() {
        // Runs synchronously, before the feature-flag coroutine is launched.
        DeepLinkClient.initialize(applicationContext = context)
    }
}
