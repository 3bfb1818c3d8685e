/*
 * Implements the interstitial repository by forwarding both the timestamp flow and the write to
 * the local user-session data source, with no caching or transformation.
 */
package com.callevik.features.ads.data.repository

import com.callevik.features.ads.data.local.UserSessionLocalDataSource
import com.callevik.features.ads.domain.repository.InterstitialRepository

class InterstitialAdRepositoryImpl(
    private val userSessionLocalDataSource: UserSessionLocalDataSource,
) : InterstitialRepository {
    /**
     * Every access returns the data source's flow as it stands.
     */
    override val lastShownInterstitialAd get() = userSessionLocalDataSource.lastShownInterstitialAd

    override suspend fun setLastShownInterstitialAd(timestamp: Long) {
        userSessionLocalDataSource.setLastShownInterstitialAd(timestamp)
    }
}
