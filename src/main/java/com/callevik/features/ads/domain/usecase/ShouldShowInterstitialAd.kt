package com.callevik.features.ads.domain.usecase

import com.callevik.features.ads.domain.repository.InterstitialRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

/** An interstitial ad is shown at most once every four hours. */
class ShouldShowInterstitialAd(private val interstitialRepository: InterstitialRepository) {
    operator fun invoke(): Flow<Boolean> =
        interstitialRepository.lastShownInterstitialAd.map { lastShown ->
            System.currentTimeMillis() - lastShown >= TimeUnit.HOURS.toMillis(4)
        }
}
