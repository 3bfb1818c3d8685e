package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList

/**
 * Wraps a single [PaginatedCall] call and converts output to type R using [converter]
 */
class PaginatedCallConverter<T, R>(
        val call: PaginatedCall<T>,
        val converter: (PaginatedList<T>) -> PaginatedList<R>
): PaginatedCall<R> {

    @Throws(ConnectionException::class)
    override fun execute(): PaginatedList<R> {
        // Conversion runs after the wrapped call has fully executed and parsed. Its exceptions
        // propagate unchanged.
        return converter(call.execute())
    }
}
