package com.callevik.android.features.truefeed.data.di.feed.recommendations

import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi
import retrofit2.Retrofit

class RecommendationsApiModule {

    /**
     * Builds the API against the feed-configured Retrofit, so it uses the custom converter.
     */
    fun provideRecommendationsApi(retrofit: Retrofit): RecommendationsApi =
        retrofit.create(RecommendationsApi::class.java)
}
