/*
 * Calls execute on the wrapped call and returns its result untyped, as Any?.
 */
package com.callevik.attendee.legacy.event

import com.callevik.legacy.network.utilities.retrofit.SimpleCall

private class GetEventsExecution(private val call: SimpleCall) : () -> Any? {
    override fun invoke(): Any? {
        return call.execute()
    }
}
