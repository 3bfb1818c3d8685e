/*
 * Runs attestation as two steps in a fixed order: the nonce request must succeed before Play
 * Integrity is asked, because the token request needs that nonce. A failure at either step is
 * logged under the Authentication feature, and the caller gets an Either to branch on.
 */
package com.callevik.android.integrity.data.repository

import com.callevik.android.integrity.data.datasource.IntegrityNetworkDataSource
import com.callevik.android.integrity.data.play.PlayIntegrityWrapper
import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.model.AttestationFailure
import com.callevik.android.integrity.domain.repository.IntegrityRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.left
import com.callevik.platform.logger.Logger

/**
 * Fetches a nonce from the server, then asks Play Integrity for a token bound to it.
 */
class IntegrityRepositoryImpl(
    private val playIntegrityWrapper: PlayIntegrityWrapper,
    private val integrityNetworkDataSource: IntegrityNetworkDataSource,
    private val logger: Logger
) : IntegrityRepository {

    /**
     * A nonce failure short-circuits, and Play Integrity is not called at all.
     */
    override suspend fun getAttestationToken(): Either<AttestationFailure, Attestation> =
        when (val nonce = integrityNetworkDataSource.getIntegrityNonce()) {
            is Either.Left -> {
                logger.e(Feature.Authentication, "Integrity nonce failed: ${nonce.value.message}")
                // The data source's own failure is dropped here, so callers only ever see
                // NetworkFailure for this step.
                AttestationFailure.NetworkFailure.left()
            }
            is Either.Right -> playIntegrityWrapper.requestIntegrityToken(nonce.value).also {
                // Logging is only a side effect. `also` hands the wrapper's result back unchanged,
                // whether Left or Right.
                if (it is Either.Left) {
                    logger.e(Feature.Authentication, "Integrity token failed: ${it.value.message}")
                }
            }
        }
}
