/*
 * Gives callers one suspending entry point to the engagement endpoint: each call switches to the
 * injected dispatcher, then hands the Retrofit call to ApiCallProcessor, whose result comes back
 * as an Either of NetworkFailure or EngagementResponse.
 */
package com.callevik.android.features.search.data.datasource.api

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.data.datasource.dto.EngagementRequestBody
import com.callevik.android.features.search.data.datasource.dto.EngagementResponse
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class EngagementNetworkDatasource(
    internal val engagementApi: EngagementApi,
    private val apiCallProcessor: ApiCallProcessor,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * Callers read either the response or a NetworkFailure from the returned Either.
     */
    suspend fun setLogEngagement(engagementRequestBody: EngagementRequestBody): Either<NetworkFailure, EngagementResponse> = // ktlint-disable max-line-length
        withContext(coroutineDispatcher) {
            // The lambda is passed unexecuted, so awaitResponse decides when the request runs, and
            // it still runs inside withContext.
            apiCallProcessor.awaitResponse { engagementApi.setLogEngagement(engagementRequestBody) }
        }
}
