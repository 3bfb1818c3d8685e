package com.callevik.shared.livedata

import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * Represents the state of a resource due to an asynchronous operation. The resource can be in
 * progress, either in success or error state.
 */
sealed class ResourceState<out T> {
    /**
     * A single shared instance, because a running operation carries no data.
     */
    object Running : ResourceState<Nothing>()

    data class Success<out T>(val value: T) : ResourceState<T>()
    /**
     * Failures are limited to ConnectionException, unlike State.Error, which takes any Throwable.
     */
    data class Error(val error: ConnectionException) : ResourceState<Nothing>()
}
