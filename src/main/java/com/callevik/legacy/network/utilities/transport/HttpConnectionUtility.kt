/*
 * Holds shared media types for request bodies and a user agent string that, being a var, any code
 * may overwrite for all later readers.
 */
package com.callevik.legacy.network.utilities.transport

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class HttpConnectionUtility {

    companion object {

        @JvmField
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        @JvmField
        val OCTET_STREAM = "application/octet-stream".toMediaTypeOrNull()

        @JvmField
        var userAgent = "Callevik Android"
    }
}
