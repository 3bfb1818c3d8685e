/*
 * Fetches an integrity nonce on the injected dispatcher and takes only the nonce field from the
 * response DTO. ApiCallProcessor.awaitResponse wraps the API call, so callers receive an Either
 * holding either a NetworkFailure or the nonce string.
 */
package com.callevik.android.integrity.data.datasource

import com.callevik.android.integrity.data.datasource.api.IntegrityApi
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IntegrityNetworkDataSource(
    private val api: IntegrityApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    suspend fun getIntegrityNonce(): Either<NetworkFailure, String> = withContext(coroutineDispatcher) {
        apiCallProcessor.awaitResponse { api.getIntegrityNonce().nonce }
    }
}
