/*
 * Gson model of a banner action: its label, target screen type, optional web view title and
 * optional URL.
 */
package com.callevik.attendee.models

import com.google.gson.annotations.SerializedName

data class CallToAction(
        @SerializedName("name")
        val actionName: String,
        @SerializedName("webViewTitle") val webViewTitle: String? = null,
        @SerializedName("target") val target: NextScreen,
        @SerializedName("actionUrl") val url: String?
)
