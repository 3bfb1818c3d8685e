/*
 * Records the given timestamp as the last interstitial-ad showing by passing it unchanged to the
 * repository.
 */
package com.callevik.features.ads.domain.usecase

import com.callevik.features.ads.domain.repository.InterstitialRepository

class SetLastShownInterstitialAd(
    private val interstitialRepository: InterstitialRepository,
) {
    suspend operator fun invoke(timestamp: Long) {
        interstitialRepository.setLastShownInterstitialAd(timestamp)
    }

}
