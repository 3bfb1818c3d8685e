/*
 * Hilt module in the singleton component that answers requests for the truefeed GetSeasonalBanner
 * with an adapter around the seasonal banner use case.
 */
package com.callevik.android.shared.bindings.seasonalbanner

import com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner
import com.callevik.android.features.truefeed.domain.usecase.GetSeasonalBanner as TrueFeedGetSeasonalBanner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedSeasonalBannerBindings {
    /**
     * Unscoped, so Dagger builds a new adapter for each injection.
     */
    @Provides
    fun provideTrueFeedSeasonalBanner(getSeasonalBanner: GetSeasonalBanner): TrueFeedGetSeasonalBanner =
        TrueFeedGetSeasonalBannerAdapter(getSeasonalBanner)
}
