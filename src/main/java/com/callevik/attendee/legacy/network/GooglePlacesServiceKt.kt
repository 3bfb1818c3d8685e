/*
 * Holds the autocomplete cache shared by every GooglePlacesService and its request headers.
 */
@file:JvmName("GooglePlacesServiceKt")

package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.common.utilities.getCertificateSha1Fingerprint
import com.callevik.legacy.common.utilities.isRelease
import com.callevik.legacy.models.search.GooglePlace

internal val cache = mutableMapOf<String, List<GooglePlace>>()

internal fun getHeaders(context: Context) =
    if (context.isRelease) {
        // Release builds send the package name and certificate SHA-1, or an empty string.
        mapOf(
            "X-Android-Package" to context.packageName,
            "X-Android-Cert" to (context.getCertificateSha1Fingerprint() ?: "")
        )
    } else {
        mapOf()
    }
