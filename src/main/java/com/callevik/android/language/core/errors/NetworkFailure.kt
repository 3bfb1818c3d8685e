package com.callevik.android.language.core.errors

/**
 * Represents failures that derive from the network layer
 * during remote calls.
 */
sealed class NetworkFailure(message: String) :
    Failure(message)
