package com.callevik.android.features.truefeed.data.di.feed.citybrowse

import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseApi
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher

public class CityBrowseNetworkDatasourceModule {
    /**
     * Builds the city browse datasource from the API, the call processor and the dispatcher its
     * network work runs on.
     */
    public fun provideCityBrowseNetworkDatasource(
        cityBrowseApi: CityBrowseApi,
        apiCallProcessor: ApiCallProcessor,
        coroutineDispatcher: CoroutineDispatcher,
    ): CityBrowseNetworkDatasource {
        return CityBrowseNetworkDatasource(
            cityBrowseApi = cityBrowseApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}
