/*
 * Defines the closed set of attestation failures. Each failure passes a fixed, human-readable
 * message up to FeatureFailure.
 */
package com.callevik.android.integrity.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class AttestationFailure(message: String) : FeatureFailure(message) {

    object PlayStoreInstallOrUpdateNeeded :
        AttestationFailure(message = "The user needs to install or update the Play Store to continue.")

    object PlayStoreSignInNeeded : AttestationFailure(message = "The user needs to sign-in in the Play Store to continue.")

    object PlayServicesUpdateNeeded : AttestationFailure(message = "The user needs to update the Play Services to continue.")

    object NetworkFailure : AttestationFailure(message = "Network failure.")

    object Retryable : AttestationFailure(message = "Retry the attestation.")

    /**
     * Unknown is a class rather than an object, so each instance carries its own message. The
     * default text is used only when the caller passes none.
     */
    class Unknown(message: String = "Error that cannot be defined.") : AttestationFailure(message)
}
