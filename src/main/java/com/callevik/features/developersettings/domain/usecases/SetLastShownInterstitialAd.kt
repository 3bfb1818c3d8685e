package com.callevik.features.developersettings.domain.usecases

/** Sets when an interstitial ad was last shown (0 lets the next one show at once). */
interface SetLastShownInterstitialAd {
    suspend operator fun invoke(timestamp: Long)
}
