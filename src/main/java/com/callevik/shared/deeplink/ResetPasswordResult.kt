/*
 * Holds the email, new password and login token that loginState publishes after a successful
 * automatic login.
 */
package com.callevik.shared.deeplink

class ResetPasswordResult(
    val email: String,
    val password: String,
    val token: String
)
