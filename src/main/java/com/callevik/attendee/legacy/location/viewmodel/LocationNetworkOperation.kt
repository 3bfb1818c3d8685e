/*
 * Names five location network operations, with no data attached.
 */
package com.callevik.attendee.legacy.location.viewmodel

internal enum class LocationNetworkOperation {
    DEFAULT_LOCATION,
    GOOGLE_LOCATION,
    CALLEVIK_LOCATION,
    LOOK_UP_GOOGLE,
    UPDATE_EB_LOCATION
}
