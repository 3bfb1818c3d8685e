/*
 * Fixed sub-interfaces for related events, each holding the string reported as subInterface.
 */
package com.callevik.platform.engagement.ui.model

enum class EngagementRelatedEventsSubInterface(override val subInterface: String) :
    EngagementSubInterface {
    EVENTS_CAROUSEL(subInterface = "events_carousel"),
    EVENT_EXPIRED(subInterface = "event_expired_page");
}
