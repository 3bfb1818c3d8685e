/*
 * Hilt entry point installed in the application component that exposes the shared NetworkLogger,
 * so code that is not injected can still obtain it.
 */
package com.callevik.network.utilities

import com.callevik.android.network.logging.NetworkLogger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

@EntryPoint
@InstallIn(ApplicationComponent::class)
interface NetworkLoggerEntryPoint {
    val networkLogger: NetworkLogger
}
