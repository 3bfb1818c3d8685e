package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName

/**
 * The answer to a password reset: the email of the account whose password was set (absent when
 * the reset did not go through).
 */
data class ResetPasswordResponse(
    @SerializedName("email") val email: String? = null,
)
