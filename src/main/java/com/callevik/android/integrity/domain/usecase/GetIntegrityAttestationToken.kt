/*
 * Provides a callable use case that obtains an attestation by delegating straight to the injected
 * IntegrityRepository.
 */
package com.callevik.android.integrity.domain.usecase

import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.repository.IntegrityRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import javax.inject.Inject

open class GetIntegrityAttestationToken @Inject constructor(private val integrityRepository: IntegrityRepository) {

    /**
     * The repository result is returned unchanged, but its left side is typed as the broader
     * Failure.
     */
    suspend operator fun invoke(): Either<Failure, Attestation> = integrityRepository.getAttestationToken()
}
