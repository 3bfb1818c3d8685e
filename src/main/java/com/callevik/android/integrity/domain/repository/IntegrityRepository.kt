/*
 * Abstracts the source of attestation results. A suspending call returns either an
 * AttestationFailure or an Attestation.
 */
package com.callevik.android.integrity.domain.repository

import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.model.AttestationFailure
import com.callevik.android.language.core.Either

interface IntegrityRepository {

    suspend fun getAttestationToken(): Either<AttestationFailure, Attestation>
}
