/*
 * Takes login state from a supplied predicate and the token from CredentialsStorageImpl. The
 * Authentication branching helpers are delegated to DefaultAuthentication. Storing a token also
 * forces a push-notification token update.
 */
package com.callevik.auth

import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager

class AuthenticationImpl(
    private val authentication: CredentialsStorageImpl,
    private val notificationsJobManager: NotificationsJobManager,
    loggedConditions: () -> Boolean
) : Authentication by DefaultAuthentication(
    {
        loggedConditions()
    },
    {
        authentication.token
    }
), CredentialsStorage {

    // Reads through to the storage on every access, so it always returns the latest stored token.
    override val token: String
        get() = authentication.token

    override fun setToken(value: String) {
        authentication.setToken(value)
        notificationsJobManager.updateToken(force = true, active = true)
    }
}
