package com.callevik.features.ads.data.local

/**
 * Write-only source; any reader of the timestamp lives elsewhere.
 */
interface UserSessionLocalDataSource {
    suspend fun setLastShownInterstitialAd(timestamp: Long)
}
