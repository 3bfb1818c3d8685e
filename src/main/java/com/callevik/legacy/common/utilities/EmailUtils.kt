package com.callevik.legacy.common.utilities

import android.util.Patterns

/**
 * True when the trimmed text is an e-mail address; null or empty text is not.
 */
fun String?.validateEmail(): Boolean =
    this != null && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

/**
 * Function form of [validateEmail] taking the address as argument.
 */
@JvmName("validateEmailOf")
fun validateEmail(email: String?): Boolean = email.validateEmail()
