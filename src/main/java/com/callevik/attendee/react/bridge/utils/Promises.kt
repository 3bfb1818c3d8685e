package com.callevik.attendee.react.bridge.utils

import com.facebook.react.bridge.Promise

/**
 * Call a [Promise.reject] with the right attributes from the given [rejection]
 * @see Promise.reject overloads
 */
fun Promise.reject(rejection: Rejection) {
    // The values unpack in constructor order: code, message, error, userInfo.
    val (code, message, error, userInfo) = rejection
    // Picks the reject overload that carries only the optional parts that are present.
    if (userInfo != null && error != null) {
        this.reject(code, message, error, userInfo)
    } else if (userInfo != null) {
        this.reject(code, message, userInfo)
    } else if (error != null) {
        this.reject(code, message, error)
    } else {
        this.reject(code, message)
    }
}
