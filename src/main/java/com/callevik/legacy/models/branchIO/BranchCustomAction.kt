/*
 * Enum of custom actions carried by a Branch link, with UNKNOWN as a catch-all constant.
 */
package com.callevik.legacy.models.branchIO

enum class BranchCustomAction {

    SHOW_ONBOARDING,
    SHOW_TICKETS,
    SHOW_LOGIN,
    FOLLOW_ORGANIZER,
    SAVE_EVENT,
    FOLLOW_COLLECTION,
    UNKNOWN;

    /**
     * Returns the lowercase snake_case form instead of the constant name, such as show_tickets for
     * SHOW_TICKETS.
     */
    override fun toString(): String {
        return when (this) {
            SHOW_ONBOARDING -> "show_onboarding"
            SHOW_TICKETS -> "show_tickets"
            SHOW_LOGIN -> "show_login"
            FOLLOW_ORGANIZER -> "follow_organizer"
            SAVE_EVENT -> "save_event"
            FOLLOW_COLLECTION -> "follow_collection"
            UNKNOWN -> "unknown"
        }
    }
}
