/*
 * Builds the ads feature's four interstitial use cases for the singleton component. The
 * set-last-shown and should-show cases are built from InterstitialRepository, and the observe and
 * update cases from InterstitialStore. The providers carry no scope annotation, so Dagger calls
 * them on every injection and each consumer gets a fresh use case wrapping whatever repository or
 * store is bound.
 */
package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.domain.repository.InterstitialRepository
import com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class InterstitialUseCasesModule {

    @Provides
    fun provideSetLastShownInterstitialAd(
        interstitialRepository: InterstitialRepository
    ): SetLastShownInterstitialAd {
        return SetLastShownInterstitialAd(interstitialRepository)
    }

    @Provides
    fun provideShouldShowInterstitialAd(interstitialRepository: InterstitialRepository) =
        com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd(interstitialRepository)

    @Provides
    fun provideObserveInterstitialEvent(interstitialStore: com.callevik.features.ads.domain.stores.InterstitialStore) =
        com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent(interstitialStore)

    @Provides
    fun provideUpdateInterstitialEvent(interstitialStore: com.callevik.features.ads.domain.stores.InterstitialStore) =
        com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent(interstitialStore)
}
