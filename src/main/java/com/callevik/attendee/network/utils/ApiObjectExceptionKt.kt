/*
 * Checks that a fetched ApiObject is present and carries the public id that was asked for. The
 * plain function throws a ConnectionException wrapping ApiObjectException. The Either extension
 * instead turns a mismatching Right into a Left holding ConnectivityCompatibilityError around that
 * same chain, and passes a Left through as it is. The reason property reads the wrapped
 * ConnectionException back out.
 */
package com.callevik.attendee.network.utils

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.models.network.ApiObject
import com.callevik.network.utilities.transport.ConnectionException

/**
 * This is a sanity check - it'll throw if the response is missing
 * or its publicObjectId doesn't match the requested one.
 */
@Throws(ConnectionException::class)
fun validateApiObject(requiredObjectId: String, response: ApiObject?) {
    // A null response gives a null id, which never equals the non-null required id, so a missing
    // response also throws.
    if (response?.publicObjectId != requiredObjectId) {
        throw ConnectionException(
            ApiObjectException(requestedObjectId = requiredObjectId, response = response)
        )
    }
}

// Returns true when the object does not match the requested id
private fun ApiObject?.validateApiObject(
    requestedObjectId: String
): Boolean = this?.publicObjectId != requestedObjectId

fun <R : ApiObject> Either<NetworkFailure, R>.validateApiObject(
    requestedObjectId: String
): Either<NetworkFailure, R> {
    return when (this) {
        is Either.Left -> {
            Either.Left(value)
        }
        is Either.Right -> {
            val result = value
            // The private helper returns true on a mismatch, so the negation keeps matching
            // results as Right.
            if (!result.validateApiObject(requestedObjectId)) {
                Either.Right(result)
            } else {
                val networkFailure = ConnectivityCompatibilityError(
                    ConnectionException(
                        ApiObjectException(
                            requestedObjectId = requestedObjectId,
                            response = result
                        )
                    )
                )
                Either.Left(networkFailure)
            }
        }
    }
}

/**
 * The cast throws if cause is anything other than a ConnectionException, such as the one built
 * above.
 */
val ConnectivityCompatibilityError.reason: ConnectionException
    get() = cause as ConnectionException
