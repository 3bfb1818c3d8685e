/*
 * Contract for a call whose execute returns one result or throws ConnectionException.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.ConnectionException

interface SimpleCall<out T> {

    @Throws(ConnectionException::class)
    fun execute(): T

}
