package com.callevik.android.features.location.data.repository

import com.callevik.android.features.location.data.datasource.api.SaveLocationNetworkDatasource
import com.callevik.android.features.location.data.datasource.model.SaveLocationRequest
import com.callevik.android.features.location.data.datasource.storage.SaveLocationStorageDatasource
import com.callevik.android.features.location.domain.repository.SaveLocationRepository
import com.callevik.android.language.core.Either

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SaveLocationRepositoryImpl(
    private val saveLocationNetworkDatasource: SaveLocationNetworkDatasource,
    private val saveLocationStorageDatasource: SaveLocationStorageDatasource,
    coroutineDispatcher: CoroutineDispatcher
) : SaveLocationRepository {

    private val ioScope = CoroutineScope(coroutineDispatcher)

    /**
     * Starts as an already completed job so the first call does not wait on a previous save.
     */
    private var saveLocationJob: Job = Job().apply {
        complete()
    }

    override fun saveLocationIfNecessary(locationId: String) {
        // If this location has already been persisted with Callevik, we don't need to hit the api again
        if ((locationId == saveLocationStorageDatasource.getLocationId()).not()) {
            val previousJob = saveLocationJob
            saveLocationJob = ioScope.launch {
                previousJob.join()
                if (locationId == saveLocationStorageDatasource.getLocationId()) return@launch
                // The request always sends a single place with override set, replacing what the
                // server has.
                when (val result = saveLocationNetworkDatasource.saveLocation(SaveLocationRequest(listOf(locationId), override = true))) {
                    is Either.Left -> Either.Left(result.value)
                    is Either.Right -> {
                        // Store the location so if we come back to the same location we don't need to hit the endpoint again
                        if (result.value.places.firstOrNull()?.actionPerformed == true) {
                            saveLocationStorageDatasource.storeLocationId(locationId)
                        }
                        // The result of the when is discarded by launch; errors are not reported
                        // to the caller.
                        Either.Right(Unit)
                    }
                }
            }
        }
    }
}
