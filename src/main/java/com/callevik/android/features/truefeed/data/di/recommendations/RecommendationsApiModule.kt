/*
 * Creates the recommendations Retrofit service from the TrueFeed-qualified Retrofit, so its JSON
 * goes through the Moshi converter that carries the feature adapters.
 */
package com.callevik.android.features.truefeed.data.di.recommendations

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi
import com.callevik.android.features.truefeed.data.di.common.TrueFeed
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal class RecommendationsApiModule {

    @Provides
    fun provideRecommendationsApi(
        @TrueFeed retrofit: Retrofit
    ): RecommendationsApi {
        return retrofit.create(RecommendationsApi::class.java)
    }
}
