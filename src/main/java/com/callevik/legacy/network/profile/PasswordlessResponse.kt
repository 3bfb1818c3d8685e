/*
 * Gson model of a passwordless login answer: id and oauth_token are marked required by
 * ApiContract, and only oauthToken is readable outside the class.
 */
package com.callevik.legacy.network.profile

import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

data class PasswordlessResponse(
    @ApiContract(required = true)
    @SerializedName("id")
    private val userId: String,
    @SerializedName("name")
    private val name: String? = null,
    @ApiContract(required = true)
    @SerializedName("oauth_token")
    val oauthToken: String
)
