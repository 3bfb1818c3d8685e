package com.callevik.shared.login.utils

import java.io.Serializable

/**
 * The e-mail and password a login or sign-up used, handed to Smart Lock to be saved.
 */
data class LoginCredentials(
    val email: String,
    val password: String,
) : Serializable
