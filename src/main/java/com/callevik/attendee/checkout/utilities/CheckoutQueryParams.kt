/*
 * Checkout query parameter keys; each @SerializedName gives the string Gson reads and writes for
 * the constant, so AFFILIATE_CODE maps to "aff".
 */
package com.callevik.attendee.checkout.utilities

import com.google.gson.annotations.SerializedName

enum class CheckoutQueryParams {

    @SerializedName("discount")
    DISCOUNT,

    @SerializedName("promo_code")
    PROMO_CODE,

    @SerializedName("password")
    PASSWORD,

    @SerializedName("access")
    ACCESS,

    @SerializedName("team_token")
    TEAM_TOKEN,

    @SerializedName("w")
    W,

    @SerializedName("aff")
    AFFILIATE_CODE,
}
