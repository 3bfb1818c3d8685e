/*
 * Wraps one Play Integrity token request. The server's nonce goes through the injected
 * NonceEncoder and into an IntegrityTokenRequest, and the returned task is awaited into an Either,
 * so callers never handle the Play task themselves.
 */
package com.callevik.android.integrity.data.play

import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.model.AttestationFailure
import com.callevik.android.integrity.domain.repository.awaitResponse
import com.callevik.android.integrity.domain.usecase.NonceEncoder
import com.callevik.android.language.core.Either
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Asks Play Integrity for a token bound to the server's nonce.
 */
class PlayIntegrityWrapper(
    private val integrityManager: IntegrityManager,
    private val nonceEncoder: NonceEncoder
) {
    /**
     * The nonce is always encoded before it is set on the request, never set raw. The outcome is
     * whatever awaitResponse maps the finished task to.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun requestIntegrityToken(nonce: String): Either<AttestationFailure, Attestation> =
        integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(nonceEncoder(nonce))
                .build()
        ).awaitResponse()
}
