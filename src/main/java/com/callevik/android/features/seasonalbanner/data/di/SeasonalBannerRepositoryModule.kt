package com.callevik.android.features.seasonalbanner.data.di

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource
import com.callevik.android.features.seasonalbanner.data.repository.SeasonalBannerRepositoryImpl
import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository

class SeasonalBannerRepositoryModule {

    /**
     * Exposes the implementation only through the SeasonalBannerRepository interface, so consumers
     * depend on the domain type.
     */
    internal fun provideSeasonalBannerRepositoryModule(
        seasonalBannerNetworkDatasource: SeasonalBannerNetworkDatasource,
    ): SeasonalBannerRepository =
        SeasonalBannerRepositoryImpl(
            seasonalBannerNetworkDatasource = seasonalBannerNetworkDatasource
        )
}
