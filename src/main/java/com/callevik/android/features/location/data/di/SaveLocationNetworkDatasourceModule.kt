package com.callevik.android.features.location.data.di

import com.callevik.android.features.location.data.datasource.api.SaveLocationApi
import com.callevik.android.features.location.data.datasource.api.SaveLocationNetworkDatasource

import kotlinx.coroutines.CoroutineDispatcher

class SaveLocationNetworkDatasourceModule {
    /**
     * The network datasource and repository must receive the same dispatcher type, since both are
     * built from one parameter here.
     */
    fun provideSaveLocationNetworkDatasource(
        saveLocationApi: SaveLocationApi,
        coroutineDispatcher: CoroutineDispatcher,
    ) = SaveLocationNetworkDatasource(
        saveLocationApi,
        coroutineDispatcher,
    )
}
