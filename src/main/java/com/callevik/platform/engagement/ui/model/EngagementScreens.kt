/*
 * Screens that tracking reports; get matches the screen string, so get("homepage") returns FEED
 * and an unmatched string returns null.
 */
package com.callevik.platform.engagement.ui.model

enum class EngagementScreens(val screen: String) {
    SEARCH(screen = "search"),
    FEED(screen = "homepage"),
    RELATED_EVENTS(screen = "related_events"),
    ORDER_CONFIRMATION_PAGE(screen = "order_confirmation_page");

    companion object {
        operator fun get(name: String): EngagementScreens? {
            return entries.firstOrNull { it.screen == name }
        }
    }
}
