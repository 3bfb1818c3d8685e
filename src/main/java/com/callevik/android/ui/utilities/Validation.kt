package com.callevik.android.ui.utilities

import android.util.Patterns

/**
 * Whether the text is an email address, by the platform's address pattern.
 */
fun String.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
