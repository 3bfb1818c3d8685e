/*
 * Enum of network operation kinds, with INITIALIZATION as its only value.
 */
package com.callevik.attendee.models

enum class NetworkOperation {

    INITIALIZATION
}
