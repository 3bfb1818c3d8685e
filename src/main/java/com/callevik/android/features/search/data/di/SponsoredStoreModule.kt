/*
 * Hilt module in the singleton component that makes Dagger supply SponsoredStoreImpl wherever
 * SponsoredStore is injected; @Binds needs no method body, so SponsoredStoreImpl must itself be
 * constructible by Dagger.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.features.ads.data.stores.SponsoredStoreImpl
import com.callevik.features.ads.domain.stores.SponsoredStore
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@ExcludeFromJacocoGeneratedReport
@Module
@InstallIn(SingletonComponent::class)
abstract class SponsoredStoreModule {

    @Binds
    abstract fun bindsSponsoredStore(
        sponsoredStoreImpl: SponsoredStoreImpl,
    ): SponsoredStore
}
