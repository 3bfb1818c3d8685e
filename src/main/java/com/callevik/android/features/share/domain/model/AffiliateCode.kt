/*
 * Maps each share target to the affiliate code added to shared links.
 */
package com.callevik.android.features.share.domain.model

import com.google.gson.annotations.SerializedName

enum class AffiliateCode(
    val origin: String,
    val value: String
) {
    @SerializedName("estw") TWITTER("com.twitter.android", "estw"),
    @SerializedName("esfb") FACEBOOK("com.facebook.katana", "esfb"),
    @SerializedName("ebdsshfbmessenger") MESSENGER("com.facebook.orca", "ebdsshfbmessenger"),
    @SerializedName("esli") LINKEDIN("com.linkedin.android", "esli"),
    @SerializedName("ebdsshwhatsapp") WHATSAPP("com.whatsapp", "ebdsshwhatsapp"),
    @SerializedName("ebdsshinstagram") INSTAGRAM("com.instagram.android", "ebdsshinstagram"),
    @SerializedName("ebdsshslack") SLACK("com.Slack", "ebdsshslack"),
    @SerializedName("ebdsshsms") SMS("sms", "ebdsshsms"),
    @SerializedName("eivtefrnd") MAIL("email", "eivtefrnd"),
    @SerializedName("ebdsshother") OTHER("other", "ebdsshother")
}
