/*
 * Pairs an operation with its NetworkStatus and an optional ConnectionException, and exposes the
 * exception's error code. Equality and hashing cover all three fields, so events with equal
 * operation, status and exception compare equal.
 */
package com.callevik.legacy.viewmodel

import com.callevik.legacy.network.utilities.transport.ConnectionException

class NetworkEvent<T>(
    val operation: T,
    val status: NetworkStatus,
    val exception: ConnectionException? = null
) {
    val errorCode: ConnectionException.ErrorCode?
        get() = exception?.errorCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkEvent<*>) return false

        if (operation != other.operation) return false
        if (status != other.status) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // A null operation hashes as 0, which agrees with equals treating two null operations as
        // equal.
        var result = operation?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkEvent(operation=$operation, status=$status, exception=$exception)"
    }
}
