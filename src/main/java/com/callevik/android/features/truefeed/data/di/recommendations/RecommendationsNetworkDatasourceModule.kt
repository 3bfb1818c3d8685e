/*
 * Supplies the recommendations network data source from the Retrofit-created RecommendationsApi,
 * the TrueFeed-qualified ApiCallProcessor and the IO-qualified coroutine dispatcher, in the same
 * shape as the city browse provider.
 */
package com.callevik.android.features.truefeed.data.di.recommendations

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsApi
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource
import com.callevik.android.features.truefeed.data.di.common.TrueFeed
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal class RecommendationsNetworkDatasourceModule {

    @Provides
    fun provideRecommendationsNetworkDatasource(
        recommendationsApi: RecommendationsApi,
        @TrueFeed apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): RecommendationsNetworkDatasource {
        // The TrueFeed qualifier on the processor selects the one built with the feature Moshi;
        // because the provider has no scope annotation, each injection point gets a new data
        // source.
        return RecommendationsNetworkDatasource(
            recommendationsApi = recommendationsApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}
