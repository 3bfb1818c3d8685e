/*
 * Turns a URL's query string into UTM properties for Heap. It returns Right with the renamed map,
 * or Left with a parsing Error when the URL cannot be parsed.
 */
@file:JvmName("UtmParametersKt")

package com.callevik.android.integrations.heap

import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import java.net.URI

/**
 * The underscore and hyphen spellings of each UTM key map to one display name. If both appear, the
 * one later in the query wins.
 */
private val utmProperties = mapOf(
    "utm_content" to "Native UTM Content",
    "utm-content" to "Native UTM Content",
    "utm_medium" to "Native UTM Medium",
    "utm-medium" to "Native UTM Medium",
    "utm_campaign" to "Native UTM Campaign",
    "utm-campaign" to "Native UTM Campaign",
    "utm_source" to "Native UTM Source",
    "utm-source" to "Native UTM Source",
    "utm_term" to "Native UTM Term",
    "utm-term" to "Native UTM Term",
    "utm_id" to "Native UTM ID",
    "utm-id" to "Native UTM ID"
)

internal fun String.extractUtmPropertiesFromUrl(
    feature: Feature
): Either<Error, Map<String, String>> {
    return try {
        // A URL with no query gives an empty map. Pairs that do not split into exactly two parts
        // on "=", such as "flag" or "a=b=c", are dropped. A repeated key keeps its last value.
        val queryParams = URI.create(this).query
            ?.split("&")
            .orEmpty()
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }

        val filteredAndMappedParams =
            queryParams.filterKeys { utmProperties.keys.contains(it) }
                .mapKeys { (k, _) -> utmProperties[k] ?: k }
        filteredAndMappedParams.right()
    } catch (e: Exception) {
        // URI.create throws on malformed input. The resulting error message carries the URL, so
        // failures can be traced to it.
        val prefixMessage = "invalid url format"
        val errorMessage = e.message ?: "unknown error while extracting utm parameters"
        Error.Parsing(
            prefixMessage,
            feature,
            "$errorMessage. URL: $this",
            e
        ).left()
    }
}
