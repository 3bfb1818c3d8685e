/*
 * Routes that are handled only when the deeplink carries an id extra.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

@Suppress("EnumEntryName")
internal enum class ReactNativeIdRoutes(override val route: String) : Route {
    EVENT("event"),
    ORGANIZER("organizer"),
    ONLINE("online")
}
