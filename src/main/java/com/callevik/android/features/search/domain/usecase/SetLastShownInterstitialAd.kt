package com.callevik.android.features.search.domain.usecase

/**
 * Records that an interstitial ad has just been shown.
 */
interface SetLastShownInterstitialAd {
    suspend operator fun invoke()
}
