/*
 * Writes 0 as the last interstitial timestamp, the same value reads return when nothing is stored.
 */
package com.callevik.features.developersettings.domain.usecases

class ResetInterstitialTimer(
    private val setLastShownInterstitialAd: SetLastShownInterstitialAd
) {

    suspend operator fun invoke() {
        setLastShownInterstitialAd(0)
    }

    companion object
}
