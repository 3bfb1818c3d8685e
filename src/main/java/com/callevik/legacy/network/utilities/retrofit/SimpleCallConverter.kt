package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * Custom synchronous call that wraps another call, converting the data
 * from the wrapped call with a custom converter closure.
 */
internal class SimpleCallConverter<T, out R>(
    val call: SimpleCall<T>,
    val converter: (T) -> R
) : SimpleCall<R> {

    /**
     * Conversion runs on the caller's thread after the wrapped call returns; a ConnectionException
     * from it passes through unconverted.
     */
    @Throws(ConnectionException::class)
    override fun execute(): R = converter(call.execute())
}
