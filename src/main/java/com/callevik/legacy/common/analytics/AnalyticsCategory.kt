package com.callevik.legacy.common.analytics

/**
 * This is an enum containing constants used for analytics categories.
 */
enum class AnalyticsCategory(val value: String) {
    /**
     * Each constant's value is the string sent as the analytics category, so renaming a constant
     * is harmless but changing its string splits the reported data.
     */
    LOGIN("login"),
    LOGOUT("logout"),
    SETTINGS("settings"),
    DEFAULT("Default"),
    RESET_PASSWORD("reset-password"),
    MAGIC_LINK_OPENED("magic-link-opened"),
    SETTING_PUSH("setting-push"),
    EMAIL_SENT_CONFIRMATION("email-sent-confirmation"),
    HOME_FEED("home-feed"),
    GUIDES("guides"),
    SAVED_EVENTS("saved-events"),
    FAVORITES_NAV("favorites-nav"),
    FAVORITE_ORGANIZERS("favorite-organizers"),
    FAVORITE_COLLECTIONS("favorite-collections"),
    FAVORITE_EVENTS("favorite-events"),
    /**
     * The sent value uses an underscore and does not match the constant name, so search for the
     * string, not the name.
     */
    REBRANDED_BOTTOM_NAV("tab_navigation"),
    LISTING("listing"),
    LISTING_HERO_CONTENT("listing-hero-content"),
    LISTING_ORGANIZER_PANEL("listing-organizer-panel"),
    SEARCH("search"),
    ONBOARDING("onboarding"),
    PROFILE("profile"),
    TICKETS("tickets"),
    SOCIAL_GRAPH("social-graph"),
    MORE("more-tab"),
    /**
     * Both this and ORGANIZATION_PROFILE exist with different strings; they are separate
     * categories and must not be merged.
     */
    ORGANIZER_PROFILE("org-profile"),
    // Category for organization profile pages.
    ORGANIZATION_PROFILE("organization-profile"),
    // Category for reports sent from the ticket details (value as GACategory's).
    ADMIN("admin"),
    // Category for the creator credits screen.
    CREDITS("credits"),
    NOTIFICATION("notification"),
    NOTIFICATION_CENTER("notification-center"),
    TICKET_DETAILS("ticket-details"),
    CLIENT_NOTIFICATION("client-notification"),
    CHECKOUT("checkout"),
    // The refund form and the refund request details (values as GACategory's).
    REFUND_REQUEST("refund-request"),
    REFUND_DETAILS("refund-request-details"),
    LINK_ACCOUNT("profile-login-options"),
    MAGIC_LINK_SENT("magic-link-sent"),
    HANDLERBRANCH("HandlerBranch"),
    FOLLOW_REMINDER("follow-reminder"),
    COLLECTION_DETAILS("creator-collection"),
    // Category for an editorial collection's events page.
    COLLECTION("collection"),
    URL_MANAGER("url-manager"),
    BROKEN("broken"),
    TEST("test"),
    PASSWORDLESS_SET_PASSWORD("set-password"),
    PASSWORDLESS_EMAIL_FAIL("passwordless-email-failed"),
    FEEDBACK_SERVICE("feedback-service"),
    AGE_SIGNALS("age_signals")
}
