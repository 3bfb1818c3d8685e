/*
 * Converts in both directions between the legacy ConnectionException and NetworkFailure types.
 * toNetworkFailure checks the error code first, then the result status, then the HTTP code, so the
 * specific 4xx codes win over the 400..499 range. toConnectionException keeps only an ErrorCode,
 * so status, HTTP code and message are lost on the way back.
 */
@file:JvmName("ConnectionExceptionKt")

package com.callevik.legacy.network.utilities.transport

import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown

fun ConnectionException.toNetworkFailure(): NetworkFailure =
    when (errorCode) {
        // This branch wins over any status or HTTP code, for example an exception built from a
        // Throwable with code 0.
        ConnectionException.ErrorCode.NETWORK_ISSUE -> {
            NoInternet(message = message ?: "")
        }

        else -> when {
            // This is checked before the HTTP code, so a 400 response with JSON_ISSUE status
            // becomes UnableToParse, not BadRequest.
            status == ResultStatus.JSON_ISSUE -> {
                UnableToParse(message = message ?: "")
            }

            httpStatusCode == 400 -> {
                ClientFailure.BadRequest(
                    message = rootCause(),
                    errorCode = errorCode.name,
                )
            }

            httpStatusCode == 404 -> {
                ClientFailure.ResourceNotFound(
                    message = rootCause(),
                    errorCode = errorCode.name,
                )
            }

            httpStatusCode == 401 -> {
                ClientFailure.UnauthorizedAccess(
                    message = rootCause(),
                    errorCode = errorCode.name,
                )
            }

            httpStatusCode == 403 -> {
                ClientFailure.ForbiddenAccess(
                    message = rootCause(),
                    errorCode = errorCode.name,
                )
            }

            // Only 4xx codes not matched above reach this branch, for example 409 or 422.
            httpStatusCode in 400..499 -> {
                ClientFailure.Default(
                    message = rootCause(),
                    errorCode = errorCode.name,
                )
            }

            httpStatusCode in 500..599 -> {
                ServerFailure(
                    message = rootCause(),
                    errorCode = errorCode.name
                )
            }

            else -> {
                // Covers code 0 and any code outside 400..599, for example a 302. The message is
                // used without the HTTP prefix.
                Unknown(message = message ?: "")
            }
        }
    }

/**
 * A 503 with message "GATEWAY_ERROR" gives "HTTP 503 GATEWAY_ERROR". A code of 0 gives the bare
 * message, and a null message gives an empty string.
 */
fun ConnectionException.rootCause(): String =
    if (httpStatusCode != 0) "HTTP $httpStatusCode ${message ?: ""}"
    else message ?: ""

/**
 * The ErrorCode constructor sets UNSUCCESS status and HTTP code 0, so each result is permanent
 * except for NETWORK_ISSUE and GATEWAY_ERROR. The when has no else branch, so a new NetworkFailure
 * subtype needs a branch here.
 */
fun NetworkFailure.toConnectionException(): ConnectionException =
    when (this) {
        is ClientFailure.BadRequest -> ConnectionException(ConnectionException.ErrorCode.ARGUMENTS_ERROR)
        is ClientFailure.Default -> ConnectionException(ConnectionException.ErrorCode.ARGUMENTS_ERROR)
        is ClientFailure.ForbiddenAccess -> ConnectionException(ConnectionException.ErrorCode.ACCESS_DENIED)
        is ClientFailure.ResourceNotFound -> ConnectionException(ConnectionException.ErrorCode.ARGUMENTS_ERROR)
        is ClientFailure.UnauthorizedAccess -> ConnectionException(ConnectionException.ErrorCode.NOT_AUTHORIZED)
        is ConnectivityCompatibilityError -> ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE)
        is NoInternet -> ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE)
        is ServerFailure -> ConnectionException(ConnectionException.ErrorCode.GATEWAY_ERROR)
        is Timeout -> ConnectionException(ConnectionException.ErrorCode.NETWORK_ISSUE)
        is UnableToParse -> ConnectionException(ConnectionException.ErrorCode.OTHER)
        is Unknown -> ConnectionException(ConnectionException.ErrorCode.OTHER)
    }
