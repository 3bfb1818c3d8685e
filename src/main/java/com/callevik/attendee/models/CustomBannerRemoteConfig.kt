/*
 * Gson model of a custom banner setup, with its text, image name, optional action and display
 * settings; id, place, cancelButton, buildNumber and featureFlag have no defaults, so Kotlin
 * callers must pass them.
 */
package com.callevik.attendee.models

import com.callevik.models.utilities.FirebaseModel
import com.google.gson.annotations.SerializedName

/**
 * The FirebaseModel annotation ties this class to the custom_banner_config key; skippable defaults
 * to true.
 */
@FirebaseModel(key = "custom_banner_config")
data class CustomBannerRemoteConfig(
        @SerializedName("id") val id: String,
        @SerializedName("place") val place: String,
        @SerializedName("msg") val msg: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("imageResource") val imageResource: String? = null,
        @SerializedName("loggedInUsers") val loggedInUsers: Boolean = false,
        @SerializedName("action") val action: CallToAction? = null,
        @SerializedName("skippable") val skippable: Boolean = true,
        @SerializedName("cancelButton") val cancelButton: String?,
        @SerializedName("buildNumber") val buildNumber: Int,
        @SerializedName("feature_flag") val featureFlag: String?
)
