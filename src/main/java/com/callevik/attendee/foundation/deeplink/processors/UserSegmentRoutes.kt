/*
 * Route names for the user path segment, long and short.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

internal enum class UserSegmentRoutes(override val route: String) : Route {
    USER_LONG("user"),
    USER_SHORT("u")
}
