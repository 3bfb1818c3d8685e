/*
 * Builds event share links by setting the aff query parameter to the given affiliate code.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object EventShareUtils {
    @JvmStatic
    fun getShareUrl(url: String, aff: AffiliateCode): String {
        // The URL must parse as HTTP or HTTPS, or the !! throws.
        val httpUrl = url.toHttpUrlOrNull()!!
        val builder = httpUrl.newBuilder()
        builder.setQueryParameter("aff", aff.affiliateCode)
        return builder.toString()
    }
}
