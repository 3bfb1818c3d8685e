package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.data.stores.InterstitialStoreImpl
import com.callevik.features.ads.domain.stores.InterstitialStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class InterstitialStoreBinding {
    /** One store for the app: the search screen and its engagement tracking read the same ad. */
    @Provides
    @Singleton
    fun provideInterstitialStore(): InterstitialStore = InterstitialStoreImpl()
}
