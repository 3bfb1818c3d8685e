/*
 * Builds a tracked share link from a base URL, an affiliate code, a share source and optional
 * experiment and sharing-user values.
 */
package com.callevik.android.features.share.domain.model

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class ShareUrl(
    private val baseUrl: String,
    private val affiliateCode: String,
    private val shareSource: String,
    val origin: String,
    private val utmExperiment: String?,
    private val sharingUserId: String?
) {

    /**
     * Adds a platform suffix, so a share source of "feed" becomes "feed_android".
     */
    private val utmShareSource = "${shareSource}_android"

    /**
     * `setQueryParameter` replaces any existing value with the same name. The optional parameters
     * are added only when they are non-null. If `baseUrl` does not parse as an HTTP(S) URL,
     * `value` is `baseUrl` unchanged, with no parameters added.
     */
    val value: String = baseUrl.toHttpUrlOrNull()?.newBuilder()?.apply {
        setQueryParameter("aff", affiliateCode)
        setQueryParameter("utm_share_source", utmShareSource)
        utmExperiment?.let { utmExperiment ->
            setQueryParameter("utm_experiment", utmExperiment)
        }
        sharingUserId?.let { sharingUserId ->
            setQueryParameter("sg", sharingUserId)
        }
    }?.toString() ?: baseUrl

    companion object
}
