/*
 * Provides the ads InterstitialRepository as an InterstitialAdRepositoryImpl over the user session
 * local data source.
 */
package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.data.local.UserSessionLocalDataSource
import com.callevik.features.ads.data.repository.InterstitialAdRepositoryImpl
import com.callevik.features.ads.domain.repository.InterstitialRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class InterstitialRepositoryBinding {
    /**
     * Unscoped: each injection site gets a new InterstitialAdRepositoryImpl wrapped around the
     * injected data source.
     */
    @Provides
    fun provideInterstitialRepository(userSessionLocalDataSource: UserSessionLocalDataSource): InterstitialRepository =
        InterstitialAdRepositoryImpl(userSessionLocalDataSource)
}
