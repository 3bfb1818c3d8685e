package com.callevik.features.developersettings.domain.usecases

/**
 * Stores when the last interstitial ad was shown (epoch millis); the developer settings reset it
 * through [ResetInterstitialTimer], and the app binds it to the ads use case (InterstitialBindings).
 */
interface SetLastShownInterstitialAd {
    suspend operator fun invoke(timestamp: Long)
}
