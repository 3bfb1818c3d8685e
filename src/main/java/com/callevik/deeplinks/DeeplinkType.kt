/*
 * Sorts a deeplink into four kinds: Spark, Internal, Url and React. Each kind holds the same raw
 * string, path, query and extras from the shared base, and callers tell them apart only by
 * subclass, since none adds fields or behavior.
 */
package com.callevik.deeplinks

sealed class DeeplinkType(
    val raw: String,
    val path: String,
    val query: String,
    val extras: Map<String, String>
) {
    class Spark(
        raw: String,
        path: String,
        query: String,
        extras: Map<String, String>
    ) : DeeplinkType(raw, path, query, extras)

    class Internal(
        raw: String,
        path: String,
        query: String,
        extras: Map<String, String>
    ) : DeeplinkType(raw, path, query, extras)

    class Url(
        raw: String,
        path: String,
        query: String,
        extras: Map<String, String>
    ) : DeeplinkType(raw, path, query, extras)

    class React(
        raw: String,
        path: String,
        query: String,
        extras: Map<String, String>
    ) : DeeplinkType(raw, path, query, extras)
}
