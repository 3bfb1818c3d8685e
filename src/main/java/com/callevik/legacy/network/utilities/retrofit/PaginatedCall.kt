package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList

/**
 * An interface that encapsulates a recipe for restful paginated calls.
 */
interface PaginatedCall<T> {
    /**
     * Network and parsing failures reach the caller as ConnectionException.
     */
    @Throws(ConnectionException::class)
    fun execute(): PaginatedList<T>
}
