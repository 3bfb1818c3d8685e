/*
 * Lists the URI schemes that checkout accepts, each keyed by its SerializedName value.
 * isSupportedSchema compares a Uri's scheme with every listed name, while secureSchema accepts
 * only the https name.
 */
package com.callevik.attendee.checkout

import android.net.Uri

import com.callevik.common.utilities.getSerializedName
import com.google.gson.annotations.SerializedName

enum class SchemeSupport {
    @SerializedName("mailto")
    MAIL,
    @SerializedName("http")
    HTTP,
    @SerializedName("https")
    HTTPS,
    @SerializedName("external")
    EXTERNAL;

    companion object {
        fun isSupportedSchema(url: Uri): Boolean {
            for (supports in SchemeSupport.values()) {
                // A null scheme never matches, and the comparison is exact, so an upper-case
                // scheme such as HTTPS is not supported.
                if (url.scheme != null && supports.getSerializedName() == url.scheme) {
                    return true
                }
            }
            return false
        }

        fun secureSchema(url: Uri): Boolean {
            return SchemeSupport.HTTPS.getSerializedName() == url.scheme
        }
    }

}
