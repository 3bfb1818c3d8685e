/*
 * Hilt module that binds the domain repository interface to its implementation over the network
 * datasource, so domain code depends only on the interface.
 */
package com.callevik.android.features.seasonalbanner.data.di

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource
import com.callevik.android.features.seasonalbanner.data.repository.SeasonalBannerRepositoryImpl
import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SeasonalBannerRepositoryModule {

    /**
     * Unscoped, so Dagger may build a new repository around the datasource each time one is
     * injected.
     */
    @Provides
    internal fun provideSeasonalBannerRepositoryModule(
        seasonalBannerNetworkDatasource: SeasonalBannerNetworkDatasource,
    ): SeasonalBannerRepository =
        SeasonalBannerRepositoryImpl(
            seasonalBannerNetworkDatasource = seasonalBannerNetworkDatasource
        )
}
