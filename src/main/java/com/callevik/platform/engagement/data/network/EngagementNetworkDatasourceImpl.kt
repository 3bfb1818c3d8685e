/*
 * Wraps the Retrofit engagement call in the shared API call processor and turns its nullable
 * results into a definite Either.
 */
package com.callevik.platform.engagement.data.network

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.platform.engagement.data.model.EngagementResult
import com.callevik.platform.engagement.data.network.requests.EngagementRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Sends a batch of engagements to the engagement log, off the caller's thread. */
internal class EngagementNetworkDatasourceImpl(
    private val engagementApi: EngagementApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) : EngagementNetworkDatasource {

    /**
     * Both branches yield Sent, never Enqueued, so queueing for a later batch has to be decided by
     * the caller.
     */
    override suspend fun logEngagement(batch: List<EngagementRequestBody>): Either<NetworkFailure, EngagementResult> =
        withContext(coroutineDispatcher) {
            // Either side can be null: a null failure becomes Unknown, and a null body counts the
            // whole batch as logged, so a 3-item batch with no body gives Sent(3).
            when (val result = apiCallProcessor.awaitResponse { engagementApi.logEngagement(batch) }) {
                is Either.Left -> Either.Left(result.value ?: Unknown("Engagement log failed"))
                is Either.Right -> Either.Right(
                    EngagementResult.Sent(result.value?.numberOfEventsLogged ?: batch.size)
                )
            }
        }
}
