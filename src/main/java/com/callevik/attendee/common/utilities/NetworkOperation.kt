/*
 * Lists network operation kinds; INITIALIZATION is the only one.
 */
package com.callevik.attendee.common.utilities

enum class NetworkOperation {
    INITIALIZATION
}
