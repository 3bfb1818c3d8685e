/*
 * Contract for locally reading and writing the last interstitial-ad timestamp.
 */
package com.callevik.features.ads.data.local

interface UserSessionLocalDataSource {
    val lastShownInterstitialAd: kotlinx.coroutines.flow.Flow<Long>

    suspend fun setLastShownInterstitialAd(timestamp: Long)
}
