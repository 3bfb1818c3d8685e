/*
 * Builds the Split SDK client for the app's singleton Hilt component. It reads the device and user
 * ids from GetConfigFeatureFlag and fills in fallbacks when they are empty. It then builds a
 * factory from the named API key, the injected SplitClientConfig and the application context, and
 * returns that factory's client.
 */
package com.callevik.android.integrations.splitio.di

import android.content.Context

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.platform.logger.Logger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
internal class SplitClientModule {
    @Provides
    fun provideSplitIOClient(
        @ApplicationContext context: Context,
        config: SplitClientConfig,
        @Named("split_io_api_key") apiToken: String,
        getConfigFeatureFlag: GetConfigFeatureFlag,
        logger: Logger,
    ): SplitClient {
        // A blank device id, including one that is only whitespace, becomes "unknown_device", so
        // the key below never gets an empty bucketing key.
        var deviceId = getConfigFeatureFlag.deviceId
        if (deviceId.isBlank()) {
            deviceId = "unknown_device"
        }
        // Falls back to the device id when no user id is available
        val userId = getConfigFeatureFlag.userId
            .trim()
            .ifEmpty { deviceId }

        // Key takes the user id as the matching key and the device id as the bucketing key. For
        // example, user "  " and device "" give Key("unknown_device", "unknown_device").
        val factory = SplitFactoryBuilder.build(apiToken, Key(userId, deviceId), config, context)
        logger.d("SplitClientModule", "Provide SplitIO client.")
        return factory.client()
    }
}
