package com.callevik.attendee.models

import com.google.gson.annotations.SerializedName

/**
 * Indicates the potential next screen linked to a CallToAction
 */
enum class NextScreen(val value: String) {
    /**
     * The annotation names and the value strings must stay equal, since the same text is both
     * parsed and stored.
     */
    @SerializedName("openExternal")
    OPEN_EXTERNAL("openExternal"),
    @SerializedName("openWebView")
    OPEN_WEB_VIEW("openWebView"),
    @SerializedName("openDeepLink")
    OPEN_DEEP_LINK("openDeepLink"),
    @SerializedName("accept")
    ACCEPT("accept")
}
