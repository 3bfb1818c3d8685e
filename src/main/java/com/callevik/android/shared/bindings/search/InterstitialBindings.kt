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
        // This adapts the ads use case to the developer settings interface of the same name, so
        // that module never depends on the ads implementation.
        return object : SetLastShownInterstitialAd {
            override suspend operator fun invoke(timestamp: Long) {
                setLastShownInterstitialAd(timestamp)
            }
        }
    }
}
