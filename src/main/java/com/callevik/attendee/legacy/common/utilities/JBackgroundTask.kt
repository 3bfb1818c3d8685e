/*
 * The constructor's BackProcess is wrapped in a Kotlin lambda as the task's work, and start relays
 * execute's two callbacks to an OnSuccess and an OnError.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.legacy.network.utilities.transport.ConnectionException

// Exposes BackgroundTask to Java callers through functional interfaces.
class JBackgroundTask<T : Any?>(process: BackProcess<T>) : BackgroundTask<T>({ process.invoke() }) {


    fun start(data: OnSuccess<T>, exception: OnError) {
        super.execute({
            data.invoke(it)
        }, {
            exception.invoke(it)
        })
    }

    fun interface BackProcess<T> {
        @Throws(ConnectionException::class)
        operator fun invoke(): T
    }

    @JvmDefaultWithoutCompatibility
    fun interface OnSuccess<T> {
        operator fun invoke(success: T)
    }

    @JvmDefaultWithoutCompatibility
    fun interface OnError {
        operator fun invoke(error: ConnectionException)
    }
}
