package com.callevik.attendee.legacy.checkout.utilities

import android.net.Uri
import com.callevik.legacy.common.utilities.getSerializedName
import com.google.gson.annotations.SerializedName

/**
 * The URL schemes the checkout keeps inside the application (as the older
 * attendee/checkout/utilities/SchemeSupport).
 */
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
        fun isSupportedSchema(url: Uri): Boolean =
            url.scheme != null && entries.any { it.getSerializedName() == url.scheme }

        fun secureSchema(url: Uri): Boolean = HTTPS.getSerializedName() == url.scheme
    }
}
