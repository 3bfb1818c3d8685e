/*
 * Route strings exposed through the Route interface, with the user route listed twice, as "user"
 * and "u".
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

internal enum class SingleSegmentRoutes(override val route: String) : Route {

    LOGIN("login"),
    SEARCH("search"),
    PUSH_SETTINGS("settings-push"),
    USER_LONG("user"),
    USER_SHORT("u"),
    VERIFIED("verified"),
    SIGN_IN("signin");
}
