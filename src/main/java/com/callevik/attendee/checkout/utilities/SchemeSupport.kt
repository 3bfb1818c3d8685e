package com.callevik.attendee.checkout.utilities

import android.net.Uri
import com.callevik.common.utilities.getSerializedName
import com.google.gson.annotations.SerializedName

/**
 * Decides which scheme is supported inside the application
 */
enum class SchemeSupport {

    /**
     * Help for email type
     */
    @SerializedName("mailto")
    MAIL,

    /**
     * The default, non secure http one.
     */
    @SerializedName("http")
    HTTP,

    /**
     * The secure https one.
     */
    @SerializedName("https")
    HTTPS,

    /**
     * The external scheme.
     */
    @SerializedName("external")
    EXTERNAL;

    companion object {
        fun isSupportedSchema(url: Uri): Boolean {
            return values().find { url.scheme != null && it.getSerializedName() == url.scheme } != null
        }

        fun secureSchema(url: Uri): Boolean {
            return HTTPS.getSerializedName() == url.scheme
        }
    }
}
