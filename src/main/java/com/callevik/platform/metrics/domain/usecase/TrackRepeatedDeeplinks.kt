/*
 * Forwards each opened deeplink to MetricsDataStore; invoke is not an operator, so callers must
 * call it by name.
 */
package com.callevik.platform.metrics.domain.usecase

import com.callevik.platform.metrics.domain.MetricsDataStore

class TrackRepeatedDeeplinks(private val dataStore: MetricsDataStore) {

    suspend fun invoke(deeplink: String) {
        dataStore.compareAndSaveDeeplink(deeplink)
    }
}
