/*
 * Holds the locale tables read by LocalizedHostProvider, plus String extensions that test whether
 * a URL points at the app's host under any listed domain suffix, or that append query parameters.
 * Both host tests pair context.getHost() with each suffix from helpDocAvailableTLD. Parse failures
 * are swallowed: the tests return false, addQueryParamsToUrl logs and returns an empty string, and
 * addMobileAndroidPlatformParam returns its input unchanged.
 */
@file:JvmName("LocalizedHostProviderKt")

package com.callevik.legacy.network.utilities.transport

import android.content.Context
import android.net.Uri
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.isHttpUrl
import com.callevik.legacy.network.utilities.settings.getHost
import okhttp3.HttpUrl.Companion.toHttpUrl

internal val helpDocAvailableTLD = mapOf(
        "en_US" to ".com",
        "en_CA" to ".ca",
        "fr_CA" to ".ca",
        "en_GB" to ".co.uk",
        "en_IE" to ".ie",
        "en_AU" to ".com.au",
        "en_NZ" to ".co.nz",
        "en_SG" to ".sg",
        "en_HK" to ".hk",
        "es_AR" to ".com.ar",
        "es_ES" to ".es",
        "es_US" to ".es",
        "pt_PT" to ".pt",
        "pt_BR" to ".com.br",
        "de_DE" to ".de",
        "fr_FR" to ".fr",
        "nl_NL" to ".nl",
        "it_IT" to ".it",
        "es_CL" to ".cl",
        "es_MX" to ".com.mx",
        "en_IN" to ".in",
        "sv_SE" to ".se")

/**
 * Only these two locales override the language part; every other locale uses its full locale
 * string.
 */
internal val helpDocLanguageUrlPart = mapOf(
        "fr_CA" to "fr_CA",
        "es_US" to "es" )

fun String?.isCallevikSecureUrl(context: Context): Boolean {
    if (this == null) return false
    if (this.isHttpUrl()) {
        try {
            val uri = Uri.parse(this)
            if (uri.scheme == null || !uri.scheme!!.contains("https")) return false
            val tldIsValid = LocalizedHostProvider.getWhitheListTLD()
                    ?.any { uri.host?.equals("www.${context.getHost()}$it", ignoreCase = true) ?: false }
            if (tldIsValid == null || tldIsValid) return true
        } catch (ignored: Throwable) {
        }
    }
    return false
}

fun String?.isCallevikUrl(context: Context): Boolean {
    if (this == null) return false
    if (this.isHttpUrl()) {
        try {
            val uri = Uri.parse(this)
            val tldIsValid = LocalizedHostProvider.getWhitheListTLD()
                    ?.any { uri.host?.matches("(.+\\.)?${Regex.escape("${context.getHost()}$it")}".toRegex()) ?: false }
            if (tldIsValid == null || tldIsValid) return true
        } catch (ignored: Throwable) {
        }
    }
    return false
}

fun String.addQueryParamsToUrl(params: Map<String, String>): String {
    return try {
        // addQueryParameter encodes and appends, so a key already in the URL is added again, not
        // replaced: "?a=1" plus a=2 gives "?a=1&a=2".
        with(this.toHttpUrl().newBuilder()) {
            params.forEach { (k, v) ->
                addQueryParameter(k, v)
            }

            build().toString()
        }
    } catch (e: Throwable) {
        // A string that toHttpUrl cannot parse, such as a relative path, gives an empty result.
        ELog.e("Cant parse url: $this ", e)
        ""
    }
}

fun String.addMobileAndroidPlatformParam(): String {
    return try {
        val httpUrl = this.toHttpUrl()
        // An existing platform key, whatever its value, leaves the URL text exactly as passed in.
        val platformKeyWasPassedFromUrl = httpUrl.queryParameterNames.contains("platform")
        if (platformKeyWasPassedFromUrl) return this
        httpUrl.newBuilder().addQueryParameter("platform", "mobile_android").build().toString()
    } catch (e: Throwable) {
        this
    }

}
