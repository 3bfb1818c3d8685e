package com.callevik.attendee.legacy.checkout.utilities

import okhttp3.HttpUrl

/**
 * The query parameters the app may pass to the checkout page; CheckoutUrlFactory drops any other.
 */
enum class CheckoutQueryParams(val paramName: String) {
    DISCOUNT("discount"),
    PROMO_CODE("promo_code"),
    PASSWORD("password"),
    ACCESS("access"),
    TEAM_TOKEN("team_token"),
    W("w"),
    AFFILIATE_CODE("aff"),
    STABLE_ID("stable_id"),
    PROFILE("profile"),
    OVERRIDE_STATSIG("override_statsig"),
    LOCALE("locale"),
    REBRANDING_ENABLED("rebranding_enabled"),
    APP_REBRANDING_ACTIVE("app_rebranding_active"),
    REBRANDING_STATUS("rebranding_status"),
    HEAP_SESSION_ID("heap_session_id"),
    HEAP_USER_ID("heap_user_id"),
    UTM_SOURCE("utm_source"),
    UTM_MEDIUM("utm_medium"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_TERM("utm_term"),
    UTM_CONTENT("utm_content"),
}

/**
 * Appends a query string such as "a=1&b=2" (already encoded, as the checkout tweak holds it); blank
 * text adds nothing, a pair without "=" is added with no value.
 */
fun HttpUrl.Builder.appendParams(params: String): HttpUrl.Builder = apply {
    params.trim().removePrefix("?").split('&')
        .filter { it.isNotBlank() }
        .forEach { pair ->
            val name = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else null
            addEncodedQueryParameter(name, value)
        }
}
