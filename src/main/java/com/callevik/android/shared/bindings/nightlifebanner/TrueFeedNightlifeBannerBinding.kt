/*
 * Hilt module in the singleton component that answers requests for the truefeed GetNightlifeBanner
 * with an adapter around the nightlife banner use case.
 */
package com.callevik.android.shared.bindings.nightlifebanner

import com.callevik.android.features.truefeed.domain.usecase.GetNightlifeBanner as TrueFeedGetNightlifeBanner
import com.callevik.nightlifebanner.domain.usecase.GetNightlifeBanner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedNightlifeBannerBinding {
    /**
     * Unscoped, so Dagger builds a new adapter for each injection.
     */
    @Provides
    fun provideTrueFeedNightlifeBanner(getNightlifeBanner: GetNightlifeBanner): TrueFeedGetNightlifeBanner =
        TrueFeedGetNightlifeBannerAdapter(getNightlifeBanner)
}
