/*
 * Adapts BackgroundTask for Java callers by using fun interfaces for the work and its callbacks;
 * BackProcess declares ConnectionException, so Java implementations can throw it, and start hands
 * both callbacks to execute.
 */
package com.callevik.attendee.common.utilities

import com.callevik.network.utilities.transport.ConnectionException

class JBackgroundTask<T>( process: BackProcess<T>) : BackgroundTask<T>({ process.invoke() }) {

    fun start(data: OnSuccess<T>, exception: OnError) {
        super.execute({ data.invoke(it) },  {  exception.invoke(it)  } )
    }

    fun interface OnSuccess<T> {
        fun invoke(success: T)
    }

    fun interface OnError {
        fun invoke(error: ConnectionException)
    }

    fun interface BackProcess<T> {
        @Throws(ConnectionException::class)
        fun invoke(): T
    }

}
