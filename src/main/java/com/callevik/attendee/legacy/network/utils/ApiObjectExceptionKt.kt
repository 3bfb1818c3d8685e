@file:JvmName("ApiObjectExceptionKt")

package com.callevik.attendee.legacy.network.utils

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.network.utilities.transport.ConnectionException

// Returns true when the object's public id does not match the requested one.
private fun validateApiObject(
    apiObject: ApiObject?,
    requestedObjectId: String,
): Boolean {
    // A null object yields a null id, which never equals the requested id, so null counts as a
    // mismatch.
    return apiObject?.publicObjectId != requestedObjectId
}

/**
 * Checks that the right value has the expected public id. Otherwise returns a [ConnectivityCompatibilityError]
 * wrapping a [ConnectionException].
 */
fun <R : ApiObject> Either<NetworkFailure, R>.validateApiObject(
    requestedObjectId: String,
): Either<NetworkFailure, R> {
    return when (this) {
        is Either.Left -> Either.Left(value)
        is Either.Right -> {
            // A true result here means the ids differ; the mismatch is reported as a Left instead
            // of passing the object on.
            if (validateApiObject(value, requestedObjectId)) {
                val failure = ConnectivityCompatibilityError(
                    ConnectionException(
                        ApiObjectException(requestedObjectId, value),
                    ),
                )
                Either.Left(failure)
            } else {
                Either.Right(value)
            }
        }
    }
}

/**
 * This cast assumes the error was built with a ConnectionException cause, as validateApiObject
 * does; any other cause throws ClassCastException.
 */
internal val ConnectivityCompatibilityError.reason: ConnectionException
    get() = cause as ConnectionException
