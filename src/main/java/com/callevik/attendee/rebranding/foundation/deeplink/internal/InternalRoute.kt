/*
 * Lists the route strings the app understands, each mapped to a react-scheme link by
 * InternalRoute.mapToInternalUri. Several routes contain slashes, and one is mixed-case. fromRoute
 * turns a string back into an entry.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.internal

enum class InternalRoute(val route: String) {
    EVENT("event"),
    CHECKOUT("checkout"),
    CHECKOUT_EXTERNAL("checkout-external"),
    GUIDE("guides/guide"),
    HOME("home"),
    ONLINE_EVENT("online_event"),
    ORDER_CHANGES("order/changes"),
    ORGANIZER("organizer"),
    PROFILE("profile"),
    PROFILE_ACCESSIBILITY_POLICY("profile/accessibility_policy"),
    PROFILE_ACCOUNT_SETTINGS("profile/account_settings"),
    PROFILE_COOKIES_POLICY("profile/cookies_policy"),
    PROFILE_FOLLOWING("profile/following"),
    PROFILE_FOLLOWERS("profile/followers"),
    PROFILE_FRIENDS("profile/friends"),
    PROFILE_HELP_CENTER("profile/help_center"),
    PROFILE_PRIVACY_POLICY("profile/privacy_policy"),
    PROFILE_TERMS_SERVICES("profile/terms_of_service"),
    PROFILE_FOLLOWED_ORGANIZERS("profile/organizers_followed"),
    RESET_PASSWORD("resetpassword"),
    SAVED("saved"),
    SEARCH_RESULT("search_result"),
    SIGNIN("signin"),
    TICKETS("tickets"),
    TICKETS_DETAILS("tickets/detail"),
    TICKETS_DETAILS_OLD("TicketDetails"),
    LEGACY_FEATURE_FLAGS("profile/legacy_feature_flags"),
    FEATURE_FLAGS("profile/feature_flags"),
    TWEAKS("profile/tweaks"),
    AGE_SIGNALS("profile/age_signals"),
    DEVELOPER_SETTINGS("profile/developer_settings"),
    LINKED_ACCOUNTS("profile/linked_accounts"),
    CONTACT_ORGANIZER("contact_organizer"),
    REPORT_EVENT("report_event"),
    FEEDBACK_SERVICE("feedback-service"),
    FRIENDS_APP_INVITE("friends-app-invite"),
    FRIENDS_INTRODUCTION("friends/introduction"),
    FRIENDS_ONBOARDING("friends/onboarding"),
    CLOSE_ACCOUNT("close_account");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "TicketDetails" finds TICKETS_DETAILS_OLD but
         * "ticketdetails" finds nothing. Null or unknown input returns null, and a single segment
         * such as "tickets" never matches "tickets/detail".
         */
        fun fromRoute(route: String?): InternalRoute? = entries.firstOrNull { it.route == route }
    }
}
