package com.callevik.android.network.cookies

import android.webkit.CookieManager

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Implements the CookieJar to handle cookies in the application by creating a bridge between the
 * Android system's CookieManager and the OkHttpClient cookie mechanism.
 */
internal class CookieJarImpl(private val cookieManager: CookieManager) : CookieJar {
    /**
     * Splits the stored cookie string on commas and semicolons and trims each piece. Pieces that
     * Cookie.parse rejects are dropped. If no cookie is stored for the URL, the result is an empty
     * list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieManager
            .getCookie(url.toString())
            ?.split("[,;]".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.mapNotNull { Cookie.parse(url, it.trim { char -> char <= ' ' }) }
            .orEmpty()
    }

    /**
     * Each cookie is written back in its Set-Cookie form under the full request URL, one call per
     * cookie.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            cookieManager.setCookie(url.toString(), cookie.toString())
        }
    }
}
