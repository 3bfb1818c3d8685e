/*
 * Turns a numeric integrity error code into one AttestationFailure case, with several codes
 * sharing each case.
 */
package com.callevik.android.integrity.domain.model

// Maps a Play Integrity error code to the failure shown to the caller.
fun mapException(errorCode: Int): AttestationFailure {
    return when (errorCode) {
        // Code 0 and the other codes in this group share one Unknown failure with this fixed
        // message. A code that is not listed, such as -99, falls through to else.
        0,
        -2,
        -3,
        -5,
        -7,
        -10,
        -11,
        -13,
        -16,
        -> AttestationFailure.Unknown("IntegrityErrorCode.NO_ERROR")
        -1,
        -9,
        -14,
        -> AttestationFailure.PlayStoreInstallOrUpdateNeeded
        -4 -> AttestationFailure.PlayStoreSignInNeeded
        -100,
        -8,
        -12,
        -17,
        -> AttestationFailure.Retryable
        -6,
        -15,
        -> AttestationFailure.PlayServicesUpdateNeeded
        else -> AttestationFailure.Unknown("Error no matches with IntegrityErrorCode")
    }
}
