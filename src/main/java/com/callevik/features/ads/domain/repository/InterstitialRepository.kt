/*
 * Domain contract exposing the last interstitial-ad timestamp as a flow, plus a suspending setter.
 */
package com.callevik.features.ads.domain.repository

interface InterstitialRepository {
    val lastShownInterstitialAd: kotlinx.coroutines.flow.Flow<Long>

    suspend fun setLastShownInterstitialAd(timestamp: Long)
}
