/*
 * Builds the CityBrowseNetworkDatasource from the CityBrowseApi, the ApiCallProcessor qualified
 * with TrueFeed and the IoDispatcher dispatcher. CityBrowseRepositoryModule then wraps the result
 * in the repository.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.features.truefeed.data.di.feed.common.TrueFeed
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
public class CityBrowseNetworkDatasourceModule {
    /**
     * The processor needs the TrueFeed qualifier, but the API parameter does not, because
     * CityBrowseApiModule already builds the API from the TrueFeed Retrofit. Removing this
     * qualifier would pick the unqualified processor that the dislike datasource uses.
     */
    @Provides
    public fun provideCityBrowseNetworkDatasource(
        cityBrowseApi: CityBrowseApi,
        @TrueFeed apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): CityBrowseNetworkDatasource {
        return CityBrowseNetworkDatasource(
            cityBrowseApi = cityBrowseApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}
