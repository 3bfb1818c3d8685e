package com.callevik.android.language.core.errors

/**
 * Carries the original [Throwable] behind a connectivity check failure.
 */
class ConnectivityCompatibilityError(val cause: Throwable) : NetworkFailure(cause.message ?: cause.toString())
