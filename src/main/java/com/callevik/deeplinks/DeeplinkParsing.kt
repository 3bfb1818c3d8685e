package com.callevik.deeplinks

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.callevik.shared.activities.isSparkPostUrl
import java.net.URI
import java.util.Locale

/**
 * Parsing helpers that Deeplink uses to read a link: its kind and path (toType), the link an
 * intent carries (getUri), the intent's extras (toMap) and who sent it (resolveReferrer).
 */
private const val REACT_SCHEME = "com-callevik-attendee-react"

/**
 * The link of a launch intent. A notification-preferences launch carries no data and stands for
 * the push settings ("settings-push"), as in SharedDeepLinkActivity; no data at all is an empty
 * link.
 */
internal fun Intent.getUri(): URI {
    val data: Uri? = data
    return when {
        data != null -> try {
            URI.create(data.toString())
        } catch (e: IllegalArgumentException) {
            URI.create("")
        }
        categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true -> URI.create("settings-push")
        else -> URI.create("")
    }
}

/**
 * The kind of link: a SparkPost redirect, a web link, a link of the React scheme or one of the
 * app's own scheme. The path always starts with "/": a web link keeps its URL path, the other
 * links read as one path what follows the scheme (e.g. callevik://e/123 and
 * com-callevik-attendee-react://callevik/profile give /e/123 and /profile). The extras are the
 * query parameters, then the given extras, which win on a shared key.
 */
internal fun URI.toType(extras: Map<String, String>): DeeplinkType {
    val raw = toString()
    val query = rawQuery.orEmpty()
    val allExtras = Uri.parse("temp://?$query").let { params ->
        params.queryParameterNames.associateWith { params.getQueryParameter(it).orEmpty() }
    } + extras
    val scheme = scheme?.lowercase(Locale.US)
    return when {
        Uri.parse(raw).isSparkPostUrl() -> DeeplinkType.Spark(raw, path.orEmpty(), query, allExtras)
        scheme == "http" || scheme == "https" -> DeeplinkType.Url(raw, path.orEmpty(), query, allExtras)
        scheme == REACT_SCHEME -> DeeplinkType.React(raw, raw.linkPath(), query, allExtras)
        else -> DeeplinkType.Internal(raw, raw.linkPath(), query, allExtras)
    }
}

/** "/" and what follows the scheme, its slashes and a "callevik/" root, without query or fragment. */
private fun String.linkPath(): String = "/" + replaceFirst(Regex("^[\\w\\d\\-_]*:"), "")
    .replaceFirst(Regex("^/+"), "")
    .let { if (it.startsWith("callevik/")) it.substring("callevik/".length) else it }
    .substringBefore('#')
    .substringBefore('?')

/** Each extra as text; a missing bundle gives no extras. */
internal fun Bundle?.toMap(): Map<String, String> = this?.keySet()
    ?.mapNotNull { key -> get(key)?.let { key to it.toString() } }
    ?.toMap()
    .orEmpty()

/**
 * The sender of the link: the given referrer (the activity's referrer), else the referrer the
 * intent names; none when neither is there.
 */
internal fun Uri?.resolveReferrer(intent: Intent): Referrer {
    val referrer = this?.toString()
        ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)?.toString()
        ?: intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
    return referrer?.let { Referrer.HasReferrer(it) } ?: Referrer.NoReferrer
}
