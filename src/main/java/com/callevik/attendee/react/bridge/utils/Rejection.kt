/*
 * Holds the arguments for a promise rejection. The Promise.reject extension picks its overload
 * from whichever of error and userInfo are non-null.
 */
package com.callevik.attendee.react.bridge.utils

import com.facebook.react.bridge.WritableMap

data class Rejection(
    val code: String = "",
    val message: String = "",
    val error: Throwable? = null,
    val userInfo: WritableMap? = null
) {

    /**
     * Uses the message of the throwable, or the default when that message is null. code keeps its
     * default.
     */
    constructor(error: Throwable) : this(message = error.message ?: "", error = error)
}
