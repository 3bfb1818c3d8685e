@file:JvmName("NetworkLoggerEntryPointKt")

package com.callevik.legacy.network.utilities

import android.content.Context
import com.callevik.android.network.logging.NetworkLogger
import dagger.hilt.EntryPoints

/**
 * Function for getting a reference to [NetworkLogger], if we are unable to use constructor injection.
 */
fun Context.getNetworkLogger(): NetworkLogger {
    // The application context is what Hilt's singleton component hangs off; passing an activity or
    // fragment context directly would not resolve the entry point.
    val applicationContext = this.applicationContext

    // Throws if the application is not set up for Hilt injection.
    return EntryPoints.get(applicationContext, NetworkLoggerEntryPoint::class.java).getNetworkLogger()
}
