/*
 * Supplies the city browse network data source by joining the Retrofit-created CityBrowseApi, the
 * TrueFeed-qualified ApiCallProcessor and the IO-qualified coroutine dispatcher.
 */
package com.callevik.android.features.truefeed.data.di.citybrowse

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.features.truefeed.data.di.common.TrueFeed
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal class CityBrowseNetworkDatasourceModule {

    @Provides
    fun provideCityBrowseNetworkDatasource(
        cityBrowseApi: CityBrowseApi,
        @TrueFeed apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): CityBrowseNetworkDatasource {
        // The processor passed here is the TrueFeed one built in NetworkModule from the TrueFeed
        // Moshi, not an unqualified processor; with no scope annotation, each injection gets a new
        // data source.
        return CityBrowseNetworkDatasource(
            cityBrowseApi = cityBrowseApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}
