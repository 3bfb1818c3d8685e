/*
 * Dagger module that supplies the app's StartFeatureFlagClient as a StartSplitIO instance. Dagger
 * gathers the application-named coroutine scope, the Split SplitClient, the two feature flag use
 * cases and the logger, then passes them on. Because of @Singleton, every injection point in that
 * component shares the one instance.
 */
package com.callevik.attendee.legacy.bindings.splitio

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlags
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.integrations.splitio.StartSplitIO
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import io.split.android.client.SplitClient
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class SplitIOModule {

    @Provides
    @Singleton
    fun provideStartFeatureFlagProviderSplitIO(
        @Named("application") appScope: CoroutineScope,
        client: SplitClient,
        getFeatureFlags: GetFeatureFlags,
        getConfigFeatureFlag: GetConfigFeatureFlag,
        logger: Logger,
    ): StartFeatureFlagClient {
        // The arguments are passed by position, so their order must match the StartSplitIO
        // constructor's parameter order.
        return StartSplitIO(
            appScope,
            client,
            getFeatureFlags,
            getConfigFeatureFlag,
            logger,
        )
    }
}
