package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsApi
import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher

class TagNetworkDatasourceModule {
    /**
     * Calls go through apiCallProcessor, which turns responses into the Either results the
     * repository maps.
     */
    fun provideTagNetworkDatasource(tagsApi: TagsApi, apiCallProcessor: ApiCallProcessor, coroutineDispatcher: CoroutineDispatcher) = TagsNetworkDatasource(
        tagsApi,
        apiCallProcessor,
        coroutineDispatcher,
    )
}
