/*
 * Pairs each share destination with an origin and an affiliate code, and Gson reads and writes
 * each constant under the same string as its value.
 */
package com.callevik.android.features.shareevent.presentation.model

import com.google.gson.annotations.SerializedName

/**
 * The origin is an Android package name for app destinations. It is a plain label for SMS, mail
 * and the catch-all OTHER.
 */
enum class AffiliateCode(val origin: String, val value: String) {
    @SerializedName("estw")
    TWITTER("com.twitter.android", "estw"),

    @SerializedName("esfb")
    FACEBOOK("com.facebook.katana", "esfb"),

    @SerializedName("ebdsshfbmessenger")
    MESSENGER("com.facebook.orca", "ebdsshfbmessenger"),

    @SerializedName("esli")
    LINKEDIN("com.linkedin.android", "esli"),

    @SerializedName("ebdsshwhatsapp")
    WHATSAPP("com.whatsapp", "ebdsshwhatsapp"),

    @SerializedName("ebdsshinstagram")
    INSTAGRAM("com.instagram.android", "ebdsshinstagram"),

    @SerializedName("ebdsshslack")
    SLACK("com.Slack", "ebdsshslack"),

    @SerializedName("ebdsshsms")
    SMS("sms", "ebdsshsms"),

    @SerializedName("eivtefrnd")
    MAIL("email", "eivtefrnd"),

    @SerializedName("ebdsshother")
    OTHER("other", "ebdsshother")
}
