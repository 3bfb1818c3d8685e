/*
 * Turns a SimpleCall into a PaginatedCall whose execute runs the wrapped call and then passes its
 * result through transform.
 */
package com.callevik.attendee.legacy.network.utils

import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList

fun <R, T> SimpleCall<R>.switch(transform: (R) -> PaginatedList<T>): PaginatedCall<T> {
    // The receiver is captured here because inside the object below, this means the new
    // PaginatedCall, not the wrapped SimpleCall.
    val simple = this
    return object : PaginatedCall<T> {
        @Throws(ConnectionException::class)
        override fun execute(): PaginatedList<T> {
            return transform(simple.execute())
        }
    }
}
