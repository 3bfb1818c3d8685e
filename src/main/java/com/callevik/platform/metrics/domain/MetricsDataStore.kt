/*
 * Contract that takes each newly opened deeplink for comparison and storage.
 */
package com.callevik.platform.metrics.domain

interface MetricsDataStore {
    suspend fun compareAndSaveDeeplink(newDeeplink: String)
}
