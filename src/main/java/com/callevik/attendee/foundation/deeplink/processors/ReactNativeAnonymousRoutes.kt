/*
 * Routes that need no id extra. Nested entries such as "profile/organizers_followed" contain a
 * slash and are matched whole, so plain "profile" matches only the exact path "/profile", with or
 * without a trailing slash.
 */
package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Route

@Suppress("EnumEntryName")
internal enum class ReactNativeAnonymousRoutes(override val route: String) : Route {
    SIGN_IN("signin"),
    HOME("home"),
    SAVED("saved"),
    TICKETS("tickets"),
    PROFILE("profile"),
    FOLLOWED_ORGANIZERS("profile/organizers_followed"),
    TERMS_OF_SERVICE("profile/terms_of_service"),
    PRIVACY_POLICY("profile/privacy_policy"),
    ACCESSIBILITY_POLICY("profile/accessibility_policy"),
    COOKIES_POLICY("profile/cookies_policy"),
    HELP_CENTER("profile/help_center"),
    SUGGEST_IMPROVEMENTS("profile/suggest_improvements"),
    RATE_APP("profile/rate"),
    ACCOUNT_SETTINGS("profile/account_settings"),
}
