/*
 * Builds a TagsNetworkDatasource from the Retrofit-generated TagsApi, the ApiCallProcessor and the
 * IoDispatcher-qualified dispatcher. This datasource is the only dependency TagRepositoryModule
 * requests, and being unscoped, a fresh one is made for each injection.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsApi
import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class TagNetworkDatasourceModule {
    @Provides
    fun provideTagNetworkDatasource(tagsApi: TagsApi, apiCallProcessor: ApiCallProcessor, @IoDispatcher coroutineDispatcher: CoroutineDispatcher) = TagsNetworkDatasource(
        tagsApi,
        apiCallProcessor,
        coroutineDispatcher,
    )
}
