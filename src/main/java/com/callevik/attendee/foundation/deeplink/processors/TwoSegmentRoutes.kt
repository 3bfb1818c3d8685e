/*
 * Route strings exposed through Route, where collections, events, organizers and users each have a
 * short and a long spelling as separate entries, such as "e" and "event".
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

internal enum class TwoSegmentRoutes(override val route: String) : Route {
    COLLECTIONS_SHORT("c"),
    CHECKOUT("checkout"),
    COLLECTIONS_LONG("collection"),
    EVENT_SHORT("e"),
    EVENT_LONG("event"),
    ORGANIZER_SHORT("o"),
    ORDER("order"),
    ORGANIZER_LONG("organizer"),
    TICKETS("tickets"),
    USER_LONG("user"),
    USER_SHORT("u");
}
