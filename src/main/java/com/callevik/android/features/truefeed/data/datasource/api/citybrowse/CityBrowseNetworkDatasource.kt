package com.callevik.android.features.truefeed.data.datasource.api.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseSearchPostBodyDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Performs the network calls for City Browse operations.
 */
class CityBrowseNetworkDatasource(
    private val cityBrowseApi: CityBrowseApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Gets a CityBrowseDto from search post body
     *
     * @param postBody the search post body
     * @return either a NetworkFailure or the CityBrowseDto of search results
     */
    suspend fun getCityBrowse(postBody: CityBrowseSearchPostBodyDto):
        Either<NetworkFailure, CityBrowseDto> {
            // The call is moved onto the injected dispatcher so callers can run it from any
            // coroutine context. awaitResponse turns the result or the network error into an
            // Either instead of throwing.
            return withContext(coroutineDispatcher) {
                apiCallProcessor.awaitResponse {
                    cityBrowseApi.cityBrowse(body = postBody)
                }
            }
        }
}
