/*
 * Result of a successful login: possibly null credentials and a new-account flag.
 */
package com.callevik.shared.login.utils

data class LoginSuccessData(
    val credentials: LoginCredentials?,
    val isNewAccount: Boolean
)
