/*
 * Runs the save-location API call on an injected dispatcher. The request passes through unchanged,
 * and the Either result, whether failure or response, reaches the caller unmodified.
 */
package com.callevik.android.features.location.data.datasource.api

import com.callevik.android.features.location.data.datasource.dto.SaveLocationResponseDto
import com.callevik.android.features.location.data.datasource.model.SaveLocationRequest
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SaveLocationNetworkDatasource(
    private val saveLocationApi: SaveLocationApi,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * withContext suspends the caller until the call finishes on the dispatcher, then resumes in
     * the caller's own context.
     */
    suspend fun saveLocation(saveLocationRequest: SaveLocationRequest):
        Either<NetworkFailure, SaveLocationResponseDto> =
        withContext(coroutineDispatcher) { saveLocationApi.saveLocation(saveLocationRequest) }
}
