/*
 * Hilt module in the singleton component that creates a RemoteConfigFirebase from the analytics
 * and logger dependencies.
 */
package com.callevik.android.shared.bindings.remoteconfig

import com.callevik.android.analytics.Develytics
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.RemoteConfigFirebase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigBinding {

    /**
     * Has no scope annotation, so every injection point gets a new instance.
     */
    @Provides
    fun providesRemoteConfigFirebase(develytics: Develytics, logger: Logger) = 
        RemoteConfigFirebase(develytics, logger)
}
