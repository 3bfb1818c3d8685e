/*
 * Adapts the ads feature's interstitial use cases to the interfaces declared by the developer
 * settings and search features. Each provider receives an ads use case and returns an object or
 * lambda that forwards to it. Two of them change the call. The search update skips a null
 * argument. The search set-last-shown takes no argument and stamps the current time itself, while
 * the developer settings version passes its caller's timestamp through.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.features.developersettings.domain.usecases.SetLastShownInterstitialAd
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class InterstitialBindings {
    @Provides
    fun provideSetLastShownInterstitialAdInDeveloperSettings(
        setLastShownInterstitialAd: com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd
    ): SetLastShownInterstitialAd {
        return object : SetLastShownInterstitialAd {
            override suspend operator fun invoke(timestamp: Long) {
                setLastShownInterstitialAd(timestamp)
            }
        }
    }

    /**
     * The lambda form relies on the search ObserveInterstitialEvent being a single-method fun
     * interface.
     */
    @Provides
    fun provideObserveInterstitialEvent(
        observe: com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent
    ): com.callevik.android.features.search.domain.usecase.ObserveInterstitialEvent =
        com.callevik.android.features.search.domain.usecase.ObserveInterstitialEvent { observe() }

    @Provides
    fun provideShouldShowInterstitialAd(
        shouldShow: com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd
    ): com.callevik.android.features.search.domain.usecase.ShouldShowInterstitialAd =
        object : com.callevik.android.features.search.domain.usecase.ShouldShowInterstitialAd {
            override fun invoke() = shouldShow()
        }

    @Provides
    fun provideUpdateInterstitialEvent(
        update: com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent
    ): com.callevik.android.features.search.domain.usecase.UpdateInterstitialEvent =
        object : com.callevik.android.features.search.domain.usecase.UpdateInterstitialEvent {
            override suspend fun invoke(
                interstitial: com.callevik.android.language.core.Either<com.callevik.android.language.core.errors.NetworkFailure, com.callevik.features.ads.domain_models.PromotedEvent>?
            ) {
                // A null argument is dropped here, so the ads use case only ever receives a
                // failure or a promoted event.
                interstitial?.let { update(it) }
            }
        }

    @Provides
    fun provideSetLastShownInterstitialAd(
        setLastShownInterstitialAd: com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd
    ): com.callevik.android.features.search.domain.usecase.SetLastShownInterstitialAd =
        object : com.callevik.android.features.search.domain.usecase.SetLastShownInterstitialAd {
            override suspend fun invoke() {
                // Time is read when the call runs, in epoch milliseconds, so the stored value
                // marks the moment the ad was recorded as shown.
                setLastShownInterstitialAd(System.currentTimeMillis())
            }
        }
}
