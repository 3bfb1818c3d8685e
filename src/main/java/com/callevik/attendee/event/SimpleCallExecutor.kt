/*
 * Executes the wrapped call each time it is invoked and returns what execute gives back.
 */
package com.callevik.attendee.event

import com.callevik.legacy.network.utilities.retrofit.SimpleCall

class SimpleCallExecutor<T>(
    private val call: SimpleCall<T>,
) : () -> T {
    override fun invoke(): T {
        return call.execute()
    }
}
