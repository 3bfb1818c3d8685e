/*
 * Bridges a Play Integrity token Task into a suspending call that returns an Either. The coroutine
 * suspends until the success, cancel or failure listener fires. Each of these listeners resumes it
 * exactly once, with a Right token or a Left AttestationFailure.
 */
package com.callevik.android.integrity.domain.repository

import com.callevik.android.integrity.domain.model.Attestation
import com.callevik.android.integrity.domain.model.AttestationFailure
import com.callevik.android.integrity.domain.model.mapException
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

@ExperimentalCoroutinesApi
suspend fun Task<IntegrityTokenResponse>.awaitResponse(): Either<AttestationFailure, Attestation> = suspendCancellableCoroutine { continuation ->
    addOnSuccessListener {
        // On success the response token is wrapped in Attestation.Token and returned as Right.
        continuation.resume(Attestation.Token(it.token()).right(), null)
    }
    addOnCanceledListener {
        // If the Task itself is cancelled, the coroutine resumes with a Left Unknown failure
        // instead of being cancelled.
        continuation.resume(AttestationFailure.Unknown("addOnCanceledListener").left(), null)
    }
    addOnFailureListener {
        // Only an IntegrityServiceException has an error code to map through mapException. Any
        // other exception becomes Unknown, with its text kept in the message.
        val failure = if (it is IntegrityServiceException) {
            mapException(it.errorCode)
        } else {
            AttestationFailure.Unknown("Error is not IntegrityServiceException. Is $it")
        }
        continuation.resume(failure.left(), null)
    }
}
