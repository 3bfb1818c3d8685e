/*
 * Declares an enum of network operations whose only constant is INITIALIZATION.
 */
package com.callevik.attendee.legacy.common.utilities

enum class NetworkOperation {
    INITIALIZATION
}
