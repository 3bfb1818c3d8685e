/*
 * Lets code outside Hilt's injected classes fetch the singleton-scoped NetworkLogger binding.
 */
package com.callevik.legacy.network.utilities

import com.callevik.android.network.logging.NetworkLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * An Hilt entry point to [NetworkLogger].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkLoggerEntryPoint {
    /**
     * Hilt generates the implementation that returns the bound logger.
     */
    fun getNetworkLogger(): NetworkLogger
}
