/*
 * Network port for the engagement log: a batch goes out in one call and comes back as a
 * NetworkFailure or an EngagementResult.
 */
package com.callevik.platform.engagement.data.network

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.platform.engagement.data.model.EngagementResult
import com.callevik.platform.engagement.data.network.requests.EngagementRequestBody

interface EngagementNetworkDatasource {
    /** Sends one batch of engagements. */
    suspend fun logEngagement(batch: List<EngagementRequestBody>): Either<NetworkFailure, EngagementResult>
}
