/*
 * Each provider builds its use case directly from the InterstitialRepository that Dagger injects.
 * This means the check for whether to show an interstitial and the record of the last one shown
 * both work against the same repository binding.
 */
package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.domain.repository.InterstitialRepository
import com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd
import com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd
import dagger.Module
import dagger.Provides

/**
 * Dagger module for interstitial (full-screen) ad use cases.
 */
@Module
class InterstitialUseCasesBinding {

    @Provides
    fun provideShouldShowInterstitialAd(
        interstitialRepository: InterstitialRepository,
    ): ShouldShowInterstitialAd = ShouldShowInterstitialAd(interstitialRepository)

    @Provides
    fun provideSetLastShownInterstitialAd(
        interstitialRepository: InterstitialRepository,
    ): SetLastShownInterstitialAd = SetLastShownInterstitialAd(interstitialRepository)
}
