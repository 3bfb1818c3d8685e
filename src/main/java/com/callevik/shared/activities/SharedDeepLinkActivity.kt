package com.callevik.shared.activities

import android.net.Uri
import java.util.Locale

/**
 * Retrieves the path of this URI, removing the scheme if it exists and the host
 * if it's www.
 *
 * e.g. https://www.callevik.co.uk/o/1 returns o/1
 *      callevik:///o/1 returns o/1
 */
fun Uri.normalizedUriPath(): String {
    var path = this.toString().replaceFirst(Regex("^[\\w\\d\\-\\_]*:"), "").replaceFirst( Regex( "^/+" ), "" );

    // handle urls like root/callevik/o/123456 which is possible.
    if (path.startsWith("callevik/")) {
        path = path.substring("callevik/".length)
    }
    if (path.startsWith("www.")) {
        path = path.replace(Regex( "^www\\..*?/" ), "")
    }

    return path
}

/**
 * Returns true if the supplied URI is an SparkPost redirect URL.
 */
fun Uri.isSparkPostUrl(): Boolean = Regex("^((https:\\/{2})|(www\\.))clicks\\.eventbrite\\.com.*").containsMatchIn(this.toString())

/**
 * Also true for "https", since only the prefix is checked; a null URI or scheme gives false.
 */
val Uri?.isHTTPUrl: Boolean
    get() = this?.scheme?.lowercase(Locale.US)?.startsWith("http") ?: false
