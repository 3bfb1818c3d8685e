package com.callevik.android.language.core.errors

/**
 * The errorCode is stored privately and nothing in this class exposes it.
 */
class ServerFailure(
    message: String,
    private val errorCode: String? // Server Error type codes
) : NetworkFailure(message)
