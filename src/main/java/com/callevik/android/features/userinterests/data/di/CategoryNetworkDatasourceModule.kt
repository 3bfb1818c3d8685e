/*
 * Builds a CategoryNetworkDatasource from the Retrofit-generated CategoryApi, the ApiCallProcessor
 * and the IoDispatcher-qualified dispatcher. Dagger resolves each argument from bindings in the
 * singleton component.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryApi
import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class CategoryNetworkDatasourceModule {

    /**
     * The provider is unscoped, so a new datasource is created for every injection point.
     */
    @Provides
    fun provideCategoryNetworkDatasource(
        categoryApi: CategoryApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ) = CategoryNetworkDatasource(
        categoryApi,
        apiCallProcessor,
        coroutineDispatcher,
    )
}
