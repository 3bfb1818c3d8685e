/*
 * Runs the autocomplete request on the injected dispatcher and passes it to the API call
 * processor. The result is either a network failure or the response DTO.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.AutocompleteResponseDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AutocompleteNetworkDatasource(
    private val autocompleteApi: AutocompleteApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getAutocompleteResults(autocompleteQueryMap: Map<String, String>): Either<NetworkFailure, AutocompleteResponseDto> {
        return withContext(coroutineDispatcher) {
            // The request is handed over as a suspend lambda rather than called here, and the
            // query map goes to Retrofit unchanged.
            apiCallProcessor.awaitResponse { autocompleteApi.autocomplete(autocompleteQueryMap) }
        }
    }
}
