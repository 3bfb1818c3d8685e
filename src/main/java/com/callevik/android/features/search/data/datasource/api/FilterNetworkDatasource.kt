/*
 * Fetches the available formats on the injected dispatcher. It returns either a network failure
 * from the API call processor or the plain list of format DTOs.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.FormatDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FilterNetworkDatasource(
    private val filterApi: FilterApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getFormats(): Either<NetworkFailure, List<FormatDto>> {
        return withContext(coroutineDispatcher) {
            // Only the formats list is kept from the response. No locale is passed, so FilterApi's
            // default locale applies.
            apiCallProcessor.awaitResponse { filterApi.getFormats().formats }
        }
    }
}
