/*
 * Hilt module in the singleton component. It builds the banner API from the shared Retrofit
 * instance, then wires that API with the call processor and the IO-qualified dispatcher into the
 * network datasource.
 */
package com.callevik.android.features.seasonalbanner.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource
import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SeasonalBannerNetworkDatasourceModule {

    /**
     * Retrofit creates the interface's implementation at runtime. No scope annotation is present,
     * so Dagger may call this again for each injection.
     */
    @Provides
    internal fun provideSeasonalBannerApi(
        retrofit: Retrofit
    ): SeasonalBannerApi =
        retrofit.create(SeasonalBannerApi::class.java)

    /**
     * The IoDispatcher qualifier picks the dispatcher bound under that name, and the datasource
     * switches to it for every request.
     */
    @Provides
    internal fun provideSeasonalBannerNetworkDatasource(
        seasonalBannerApi: SeasonalBannerApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): SeasonalBannerNetworkDatasource =
        SeasonalBannerNetworkDatasource(
            seasonalBannerApi = seasonalBannerApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
}
