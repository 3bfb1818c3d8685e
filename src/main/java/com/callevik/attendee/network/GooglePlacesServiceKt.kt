/*
 * Holds the autocomplete cache and the request headers shared by GooglePlacesService.
 */
@file:JvmName("GooglePlacesServiceKt")

package com.callevik.attendee.network

import android.content.Context

import com.callevik.common.utilities.getCertificateSha1Fingerprint
import com.callevik.common.utilities.isRelease
import com.callevik.models.search.GooglePlace

// Autocomplete results keyed by formatted location followed by the query
internal val cache = mutableMapOf<String, List<GooglePlace>>()

/**
 * Only release builds send the package name and certificate SHA-1 headers, with a null fingerprint
 * sent as an empty string.
 */
internal fun getHeaders(context: Context): Map<String, String> {
    return if (isRelease(context)) {
        mapOf("X-Android-Package" to context.packageName,
                "X-Android-Cert" to getCertificateSha1Fingerprint(context).orEmpty())
    } else emptyMap()
}
