/*
 * Assembles RecommendationsNetworkDatasource from the RecommendationsApi, the TrueFeed-qualified
 * ApiCallProcessor and the IO dispatcher. How the datasource uses them is defined in that class.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource
import com.callevik.android.features.truefeed.data.di.feed.common.TrueFeed
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class RecommendationsNetworkDatasourceModule {

    /**
     * The processor must be the TrueFeed one, built on the Moshi with feed adapters. The binding
     * has no scope, so each injection point receives a fresh datasource.
     */
    @Provides
    fun provideRecommendationsNetworkDatasource(
        recommendationsApi: RecommendationsApi,
        @TrueFeed apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): RecommendationsNetworkDatasource =
        RecommendationsNetworkDatasource(
            recommendationsApi = recommendationsApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
}
