/*
 * Runs a search request against the remote API on an injected dispatcher and returns either a
 * NetworkFailure or the SearchResponseDto. getSearchResults first switches to coroutineDispatcher,
 * then hands the SearchApi call to ApiCallProcessor, and whatever Either that processor yields
 * becomes the method's result.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.features.search.data.datasource.dto.SearchRequestBody
import com.callevik.android.features.search.data.datasource.dto.SearchResponseDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchNetworkDatasource(
    private val searchApi: SearchApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getSearchResults(
        searchRequestBody: SearchRequestBody,
        searchQueryMap: Map<String, String>,
    ): Either<NetworkFailure, SearchResponseDto> = withContext(coroutineDispatcher) {
        // The API call is passed as a lambda rather than made here, so it runs inside
        // awaitResponse and only its Either comes back.
        apiCallProcessor.awaitResponse(
            request = {
                searchApi.search(searchRequestBody, searchQueryMap)
            },
        )
    }
}
