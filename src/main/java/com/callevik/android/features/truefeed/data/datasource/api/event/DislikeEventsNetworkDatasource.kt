/*
 * Wraps DislikeEventsApi so that a dislike post runs on an injected dispatcher. Its outcome comes
 * back as an Either of NetworkFailure or Unit, built by ApiCallProcessor.
 */
package com.callevik.android.features.truefeed.data.datasource.api.event

import com.callevik.android.features.truefeed.data.datasource.dto.event.DislikeEventPostBodyDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DislikeEventsNetworkDatasource(
    private val dislikeEventsApi: DislikeEventsApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun dislikeEvents(
        dislikeEventPostBodyDto: DislikeEventPostBodyDto
    ): Either<NetworkFailure, Unit> = withContext(coroutineDispatcher) {
        // The call is handed over as a lambda so it runs inside awaitResponse, which produces the
        // Either returned here.
        apiCallProcessor.awaitResponse {
            dislikeEventsApi.dislikeEvents(dislikeEventPostBodyDto)
        }
    }
}
