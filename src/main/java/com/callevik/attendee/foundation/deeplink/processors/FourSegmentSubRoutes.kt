/*
 * Route strings for collections and events, each exposed as path text through the Route interface.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

internal enum class FourSegmentSubRoutes(override val route: String) : Route {
    COLLECTIONS("collections"),
    EVENTS("events"),
}
