/*
 * Engagement actions, each paired with the string that identifies it in tracking data.
 */
package com.callevik.platform.engagement.ui.model

enum class EngagementAction(val action: String) {
    IMPRESSION(action = "impression"),
    CLICK(action = "click"),
    BOOKMARK(action = "bookmark"),
    SHARE(action = "share"),
    HIDE_AD(action = "hide-ad"),
    REPORT_AD(action = "report-ad"),
    CHECKOUT(action = "checkout");

    companion object {
        /**
         * Matches on the action string, not the enum name: get("hide-ad") returns HIDE_AD, and an
         * unknown string returns null.
         */
        operator fun get(name: String): EngagementAction? {
            return EngagementAction.entries.firstOrNull { it.action == name }
        }
    }
}
