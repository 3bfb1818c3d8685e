/*
 * Adapts a SimpleCall into a PaginatedCall that runs the same request and reshapes its result with
 * a transform, and supplies an empty paged result. The execute, enqueue and retryEnqueue paths
 * each apply the transform to the origin's result, and errors pass through untouched.
 */
package com.callevik.attendee.network.utils

import com.callevik.models.common.Pagination
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList

internal fun <R, T> SimpleCall<R>.switch(transform: (R) -> PaginatedList<T>): PaginatedCall<T> {
    // Captures the receiver, because inside the anonymous object this would refer to the object
    // itself.
    val origin = this
    return object : PaginatedCall<T> {
        override fun execute(): PaginatedList<T> {
            return transform(origin.execute())
        }

        override fun enqueue(
            successCallback: (PaginatedList<T>) -> Unit,
            errorCallback: (ConnectionException) -> Unit
        ) {
            origin.enqueue(
                successCallback = { successCallback(transform(it)) },
                errorCallback = errorCallback
            )
        }

        override fun retryEnqueue(
            successCallback: (PaginatedList<T>) -> Unit,
            errorCallback: (ConnectionException) -> Unit
        ) {
            origin.retryEnqueue(
                successCallback = { successCallback(transform(it)) },
                errorCallback = errorCallback
            )
        }

        override fun clone(): PaginatedCall<T> {
            // Rewraps the origin's clone with the same transform.
            return origin.clone().switch(transform)
        }

        override fun cancel() {
            origin.cancel()
        }
    }
}

/**
 * Reports zero objects as a single page.
 */
fun <T> emptyPaginatedList(): PaginatedList<T> = PaginatedList(
    pagination = Pagination(objectCount = 0, pageCount = 1),
    objects = emptyList<T>()
)
