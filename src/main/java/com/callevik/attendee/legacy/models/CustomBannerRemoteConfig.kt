/*
 * Holds one custom banner's settings: where it shows, its text and image, an optional
 * CallToAction, skip and cancel options, audience, build number and feature flag.
 */
package com.callevik.attendee.legacy.models

import com.callevik.models.utilities.FirebaseModel
import com.google.gson.annotations.SerializedName

/**
 * The annotation ties this model to the custom_banner_config key, while each SerializedName sets a
 * field's JSON name.
 */
@FirebaseModel(key = "custom_banner_config")
data class CustomBannerRemoteConfig(
    @SerializedName("id") val id: String,
    @SerializedName("place")
    val place: String,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("imageResource")
    val imageResource: String? = null,
    @SerializedName("loggedInUsers")
    val loggedInUsers: Boolean = false,
    @SerializedName("action")
    val action: CallToAction? = null,
    @SerializedName("skippable")
    val skippable: Boolean = true,
    @SerializedName("cancelButton")
    val cancelButton: String?,
    @SerializedName("buildNumber")
    val buildNumber: Int,
    @SerializedName("feature_flag")
    val featureFlag: String?,
)
