package com.callevik.android.pushnotifications.analytics

import android.net.Uri

/**
 * The utm_campaign query parameter of a push url, whatever its scheme; null without a url or
 * without that parameter.
 */
fun utmCampaign(url: String?): String? {
    if (url == null) return null
    val query = Uri.parse(url).encodedQuery ?: return null
    return Uri.parse("temp://?$query").getQueryParameter("utm_campaign")
}
