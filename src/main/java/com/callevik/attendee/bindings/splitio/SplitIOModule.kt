/*
 * Binds StartFeatureFlagClient to StartSplitIO, passing in the application coroutine scope, the
 * SplitClient, both feature-flag getters and the logger.
 */
package com.callevik.attendee.bindings.splitio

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

/**
 * Application-wide module that provides an instance of the [StartSplitIO] use case.
 */
@Module
class SplitIOModule {

    /**
     * As a singleton, the whole component shares one StartSplitIO instance. Consumers such as
     * ThirdPartyLibsModule depend only on the StartFeatureFlagClient interface, so they never see
     * SplitIO types.
     */
    @Provides
    @Singleton
    fun provideStartFeatureFlagProviderSplitIO(
        @Named("application") appScope: CoroutineScope,
        client: SplitClient,
        getFeatureFlags: GetFeatureFlags,
        getConfigFeatureFlag: GetConfigFeatureFlag,
        logger: Logger,
    ): StartFeatureFlagClient = StartSplitIO(
        appScope = appScope,
        client = client,
        getFeatureFlags = getFeatureFlags,
        getConfigFeatureFlag = getConfigFeatureFlag,
        logger = logger
    )
}
