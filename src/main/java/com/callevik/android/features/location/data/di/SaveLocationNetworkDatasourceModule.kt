/*
 * Hilt module that builds a SaveLocationNetworkDatasource from the injected API and the dispatcher
 * qualified by @IoDispatcher. The provider has no scope annotation, so each injection point gets a
 * new instance rather than a shared singleton.
 */
package com.callevik.android.features.location.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.location.data.datasource.api.SaveLocationApi
import com.callevik.android.features.location.data.datasource.api.SaveLocationNetworkDatasource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class SaveLocationNetworkDatasourceModule {
    @Provides
    fun provideSaveLocationNetworkDatasource(
        saveLocationApi: SaveLocationApi,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ) = SaveLocationNetworkDatasource(
        saveLocationApi,
        coroutineDispatcher,
    )
}
