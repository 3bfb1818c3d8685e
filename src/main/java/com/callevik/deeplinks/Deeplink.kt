/*
 * Wraps a link taken from a URI or an Intent and defers parsing: each public constructor passes
 * lambdas to the private one, and type and referrer are computed by them on first read. Every
 * property but referrer derives from type, so reading any of them runs the one parse.
 */
package com.callevik.deeplinks

import android.content.Intent
import android.net.Uri
import java.net.URI
import java.util.Locale

class Deeplink private constructor(
    private val specs: () -> DeeplinkType,
    private val referrerFactory: () -> Referrer = { Referrer.NoReferrer },
    private val source: DeeplinkSource = DeeplinkSource.Other
) {
    constructor(uri: URI, referrer: Referrer = Referrer.NoReferrer) : this(
        specs = { uri.toType(emptyMap()) },
        referrerFactory = { referrer }
    )

    constructor(
        uri: URI,
        referrer: Referrer = Referrer.NoReferrer,
        source: DeeplinkSource = DeeplinkSource.Other
    ) : this(
        specs = { uri.toType(emptyMap()) },
        referrerFactory = { referrer },
        source = source
    )

    // Bundle extras are merged with the passed map, and on a key clash the passed value wins
    // because it is the right operand of +.
    constructor(
        intent: Intent,
        uri: Uri?,
        extras: Map<String, String> = emptyMap()
    ) : this(
        specs = {
            intent.getUri().toType(intent.extras.toMap() + extras)
        },
        referrerFactory = { uri.resolveReferrer(intent) }
    )

    val type: DeeplinkType by lazy(specs)
    val extras: Map<String, String> by lazy { type.extras }

    // Locale.US keeps the lowercasing the same whatever the device locale is.
    val path: String by lazy { type.path.lowercase(Locale.US) }
    val original: String by lazy { type.raw }
    val referrer: Referrer by lazy(referrerFactory)

    /**
     * Raw link without scheme, leading slashes, "callevik/" prefix and web host.
     */
    val normalizedPath by lazy {
        type.raw
            .replaceFirst(Regex("^[\\w\\d\\-\\_]*:"), "") // Scheme
            .replaceFirst(Regex("^/+"), "") // Leading forward slashes
            .let {
                if (it.startsWith("callevik/")) it.substring("callevik/".length) else it // "callevik/" prefix
            }
            .let { if (it.startsWith("www.")) it.replace(Regex("^www\\..*?/"), "") else it } // Web url host
    }

    val isHttp: Boolean by lazy { type is DeeplinkType.Url }

    val isSparkUrl: Boolean by lazy { type is DeeplinkType.Spark }

    // Leading, trailing or doubled slashes leave empty pieces that are dropped, so '/a//b/' gives
    // [a, b].
    val segments: List<String> by lazy {
        type.path.split("/").filter { it.isNotEmpty() }
    }

    val hasQuery by lazy { type.extras.isNotEmpty() }

    fun toUnhandled() = DeeplinkAction.Unhandled(deeplink = "${type.path}?${type.query}")
}
