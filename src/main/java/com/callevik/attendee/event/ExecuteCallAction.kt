/*
 * Function object that calls execute on the wrapped SimpleCall each time it is invoked and returns
 * that result untyped as Any?.
 */
package com.callevik.attendee.event

import com.callevik.legacy.network.utilities.retrofit.SimpleCall

class ExecuteCallAction(
    private val call: SimpleCall<*>
) : () -> Any? {
    override fun invoke(): Any? {
        return call.execute()
    }
}
