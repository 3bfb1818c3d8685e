/*
 * Route strings for credits, followed, following and saved, each exposed through the Route
 * interface.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

internal enum class ThreeSegmentSubRoutes(override val route: String) : Route {
    CREDITS("credits"),
    FOLLOWED("followed"),
    FOLLOWING("following"),
    SAVED("saved"),
}
