package com.callevik.attendee.location.viewmodel

/**
 * Indicates the network operation to be performed for a location
 */
enum class LocationNetworkOperation {
    // Load the default location
    DEFAULT_LOCATION,
    // Include a google location in requests
    GOOGLE_LOCATION,
    // Include an callevik location in requests
    CALLEVIK_LOCATION,
    // Use the google location to look up an callevik location
    LOOK_UP_GOOGLE,
    // Update the current callevik location
    UPDATE_EB_LOCATION
}
