/*
 * Names each custom dimension as a plain enum constant, with no value or behavior attached.
 */
package com.callevik.legacy.models.utilities

/**
 * Google Analytics custom dimensions.
 */
enum class GADimension {
    LOCATION_ON_PAGE,
    EVENT_ID,
    USER_ID,
    FEED_EXPERIMENT,
    FACEBOOK_CONNECTED,
    LOCATION,
    EVENT_STATE,
    MOBILE_DEVICE_ID,
    SEARCH_LOCATION
}
