/*
 * Describes a banner action: its serialized name, a NextScreen target, and an optional URL and web
 * view title.
 */
package com.callevik.attendee.legacy.models

import com.google.gson.annotations.SerializedName

data class CallToAction(
    @SerializedName("name") val actionName: String,
    @SerializedName("webViewTitle") val webViewTitle: String? = null,
    @SerializedName("target") val target: NextScreen,
    @SerializedName("actionUrl") val url: String?,
)
