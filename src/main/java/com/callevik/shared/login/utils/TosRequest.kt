/*
 * Gson writes and reads each constant as the snake_case string in its @SerializedName, not as the
 * constant name, so renaming a constant keeps its JSON value.
 */
package com.callevik.shared.login.utils

import com.google.gson.annotations.SerializedName

enum class TosRequest {
    @SerializedName(value = "sign_up")
    SIGN_UP,
    @SerializedName(value = "social_login")
    SOCIAL_LOGIN,
    @SerializedName(value = "reset_password")
    RESET_PASSWORD,
    @SerializedName(value = "magic_link")
    MAGIC_LINK,
    @SerializedName(value = "one_tap_login")
    ONE_TAP_LOGIN,
    @SerializedName(value = "passwordless")
    PASSWORDLESS,
    @SerializedName(value = "passwordless_set_password")
    PASSWORDLESS_SET_PASSWORD,
    @SerializedName(value = "debug")
    DEBUG
}
