/*
 * Names the analytics categories, each carrying a fixed string value.
 */
package com.callevik.common.analytics

/**
 * Entry names and their value strings often differ, so code that needs the string must read value
 * rather than name. For example, SAVES.value is "likes-tab" and MORE.value is "more-tab".
 */
enum class GACategory(val value: String) {
    LOGIN("login"),
    LOGIN_ACCOUNTS_LINKING("login-accounts-linking"),
    SETTINGS("settings"),
    /**
     * Values keep their own casing, as "Default" does here, so a string equality check against
     * them is case-sensitive.
     */
    DEFAULT("Default"),
    RESET_PASSWORD("reset-password"),
    MAGIC_LINK_OPENED("magic-link-opened"),
    SETTING_PUSH("setting-push"),
    EMAIL_SENT_CONFIRMATION("email-sent-confirmation"),
    HOME_FEED("home-feed"),
    HOME_FEED_EMPTY("home-feed-empty"),
    BOTTOM_NAV("bottom-nav"),
    LISTING("listing"),
    SEARCH("search"),
    SEARCH_AUTOCOMPLETE("search-autocomplete"),
    /**
     * These two values use underscores while the other search values use hyphens, so the separator
     * is part of each value.
     */
    SEARCH_FILTER("search_filter"),
    SEARCH_RESULT("search_result"),
    ONBOARDING("onboarding"),
    PROFILE("profile"),
    TICKETS("tickets"),
    TICKETS_AGENDA("tickets-agenda"),
    TICKETS_FAQS("tickets-faqs"),
    NOTIFICATION_CENTER("notification-center"),
    SAVES("likes-tab"),
    FAVORITES("favorites"),
    FAVORITES_NAV("favorites-nav"),
    MORE("more-tab"),
    /**
     * ORGANIZER_PROFILE and ORGANIZATION_PROFILE carry distinct strings, "org-profile" and
     * "organization-profile", so one cannot stand in for the other.
     */
    ORGANIZER_PROFILE("org-profile"),
    ORGANIZATION_PROFILE("organization-profile"),
    NOTIFICATION("notification"),
    TICKET_DETAILS("ticket-details"),
    CLIENT_NOTIFICATION("client-notification"),
    /**
     * ORDER_CONFIRMATION ("OrderConfirmation") and ORDER_CONF ("order-conf") are separate
     * categories with separate values.
     */
    ORDER_CONFIRMATION("OrderConfirmation"),
    ORGANIZATION("organization"),
    CHECKOUT("checkout"),
    REFUND_REQUEST("refund-request"),
    REFUND_DETAILS("refund-request-details"),
    CREDITS("credits"),
    /**
     * LINK_ACCOUNT's value is "profile-login-options", which does not follow its entry name.
     */
    LINK_ACCOUNT("profile-login-options"),
    MAGIC_LINK("magic-link"),
    MAGIC_LINK_SENT("magic-link-sent"),
    HANDLERBRANCH("HandlerBranch"),
    COLLECTION("collection-page"),
    CREATOR_COLLECTION("creator-collection"),
    FAVORITE_ORGANIZERS("favorite-organizers"),
    FAVORITE_COLLECTIONS("favorite-collections"),
    FAVORITE_EVENTS("favorite-events"),
    LOGOUT("Logout"),
    EDIT_EVENT("edit-event"),
    EVENT_MENU("event-menu"),
    EVENT_SELECTOR("event-selector"),
    DASHBOARD("dashboard"),
    CHECKIN("checkin"),
    ORDERS("orders"),
    SELL("sell"),
    ORDER_CONF("order-conf"),
    EVENT_SETTINGS("event-settings"),
    SHARE("share"),
    PACKAGE("package"),
    GUEST_LIST("guest-list"),
    GOAL("goal"),
    TIME_BASED("time-based"),
    ADMIN("admin"),
    ALL_ORDERS("all-orders"),
    URL_MANAGER("url-manager"),
    BROKEN("broken"),
    TEST("test"),
    HARDWARE("hardware"),
    REFUND_FLOW("refund-flow"),
    PASSWORDLESS_DRAWER("passwordless-drawer"),
    /**
     * The passwordless entries do not share a prefix in their values; this one is just
     * "set-password".
     */
    PASSWORDLESS_SET_PASSWORD("set-password"),
    PASSWORDLESS_EMAIL_SENT("passwordless-link-sent"),
    PASSWORDLESS_EMAIL_FAIL("passwordless-email-failed"),
    /**
     * The last entry needs no trailing semicolon, because this enum declares no members after its
     * entries.
     */
    KILL_SWITCH_DIALOG("kill-switch-dialog")
}
