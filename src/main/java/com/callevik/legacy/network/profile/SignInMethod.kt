/*
 * Sign-in methods with their Gson wire names; OTHER has no serialized name.
 */
package com.callevik.legacy.network.profile

import com.google.gson.annotations.SerializedName

enum class SignInMethod {
    @SerializedName("password")
    PASSWORD,

    @SerializedName("facebook_login")
    FACEBOOK_LOGIN,

    @SerializedName("google_login")
    GOOGLE_LOGIN,

    OTHER,
}
