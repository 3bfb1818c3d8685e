/*
 * Sealed set of NetworkFailure kinds that each carry a message and a nullable error code. The
 * subclasses add no behaviour, so callers tell them apart only by type, for example with an
 * exhaustive when over the sealed class.
 */
package com.callevik.android.language.core.errors

sealed class ClientFailure(
    message: String,
    private val errorCode: String?
) : NetworkFailure(message) {
    class Default(message: String, errorCode: String?) :
        ClientFailure(message, errorCode)

    class ResourceNotFound(message: String, errorCode: String?) : ClientFailure(
        message,
        errorCode
    )

    class ForbiddenAccess(message: String, errorCode: String?) : ClientFailure(
        message,
        errorCode
    )

    class UnauthorizedAccess(message: String, errorCode: String?) : ClientFailure(
        message,
        errorCode
    )

    class BadRequest(message: String, errorCode: String?) : ClientFailure(
        message,
        errorCode
    )
}
