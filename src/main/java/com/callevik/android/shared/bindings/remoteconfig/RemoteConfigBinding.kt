package com.callevik.android.shared.bindings.remoteconfig

import com.callevik.android.analytics.Develytics
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.RemoteConfigFirebase

class RemoteConfigBinding {

    /**
     * Each call builds a new instance from the given analytics and logger.
     */
    fun providesRemoteConfigFirebase(develytics: Develytics, logger: Logger) = 
        RemoteConfigFirebase(develytics, logger)
}
