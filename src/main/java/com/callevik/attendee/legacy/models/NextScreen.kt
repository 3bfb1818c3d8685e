/*
 * Lists the screen kinds a call to action can target; each serialized name matches its value
 * string.
 */
package com.callevik.attendee.legacy.models

import com.google.gson.annotations.SerializedName

enum class NextScreen(val value: String) {
    @SerializedName("openExternal")
    OPEN_EXTERNAL("openExternal"),

    @SerializedName("openWebView")
    OPEN_WEB_VIEW("openWebView"),

    @SerializedName("openDeepLink")
    OPEN_DEEP_LINK("openDeepLink"),

    @SerializedName("accept")
    ACCEPT("accept"),
}
