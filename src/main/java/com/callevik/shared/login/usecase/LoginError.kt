/*
 * Lists the ways a login attempt can fail as a sealed hierarchy, so a when over LoginError can be
 * exhaustive; most cases are singleton objects, and only the two data classes carry a message.
 */
package com.callevik.shared.login.usecase

sealed class LoginError {

    object NetworkError : LoginError()

    object EmailInvalid : LoginError()

    object NoPasswordSet : LoginError()

    object UserCredentialsShouldChange : LoginError()

    object RateLimitHit : LoginError()

    object UserAccountLocked : LoginError()

    object UserAccountSuspended : LoginError()

    object VerificationRequired : LoginError()

    object AccessDenied : LoginError()

    object PlayStoreSignInNeeded : LoginError()

    object InvalidIntegrityCheck : LoginError()

    data class RetryablePlayIntegrity(val message: String) : LoginError()

    object PlayStoreInstallOrUpdateNeeded : LoginError()

    object PlayServicesUpdateNeeded : LoginError()

    data class UnknownError(val message: String) : LoginError()
}
