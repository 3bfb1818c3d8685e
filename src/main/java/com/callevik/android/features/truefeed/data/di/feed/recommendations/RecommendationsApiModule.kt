/*
 * Creates the RecommendationsApi implementation from the TrueFeed Retrofit, so its calls use the
 * TrueFeed Moshi converter.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi
import com.callevik.android.features.truefeed.data.di.feed.common.TrueFeed
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class RecommendationsApiModule {

    /**
     * Unscoped, so Dagger runs retrofit.create again for each injection instead of sharing one
     * instance.
     */
    @Provides
    fun provideRecommendationsApi(@TrueFeed retrofit: Retrofit): RecommendationsApi =
        retrofit.create(RecommendationsApi::class.java)
}
