/*
 * Hilt module that binds the SaveLocationRepository interface to SaveLocationRepositoryImpl. It
 * wires in the network datasource, the storage datasource and the @IoDispatcher dispatcher.
 */
package com.callevik.android.features.location.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.location.data.datasource.api.SaveLocationNetworkDatasource
import com.callevik.android.features.location.data.datasource.storage.SaveLocationStorageDatasource
import com.callevik.android.features.location.data.repository.SaveLocationRepositoryImpl
import com.callevik.android.features.location.domain.repository.SaveLocationRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class SaveLocationRepositoryModule {
    @Provides
    fun provideSaveLocationRepository(
        saveLocationNetworkDatasource: SaveLocationNetworkDatasource,
        saveLocationStorageDatasource: SaveLocationStorageDatasource,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): SaveLocationRepository {
        // This provider is unscoped, so each injection gets its own implementation with its own
        // coroutine scope and its own chain of save jobs. Saves started through two different
        // instances are therefore not run one after another.
        return SaveLocationRepositoryImpl(
            saveLocationNetworkDatasource,
            saveLocationStorageDatasource,
            coroutineDispatcher,
        )
    }
}
