/*
 * Holds the sign-up response read from JSON and reduces its flags to one AccountStatus. The OAuth
 * token both identifies the object and decides whether it is valid: an empty token fails
 * checkProperlyExpanded and gives no status.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
        @SerializedName("oauth_token")
        val oauthToken: String = "",

        @SerializedName("is_account_autolinked")
        private val isAccountAutoLinked: Boolean? = null,

        @SerializedName("is_account_linked") private val isAccountLinked: Boolean? = false,

        @SerializedName("created") private val isAccountCreated: Boolean = false
) : GsonParcelable(), ApiObject, HasExpansions {

    /**
     * Identifies the object by its token rather than by any id.
     */
    override val publicObjectId: String get() {
        return oauthToken
    }

    override fun checkProperlyExpanded(inList: Boolean) {
        if (oauthToken.isEmpty()) {
            throw HasExpansions.ExpansionException(this, "oauth_token")
        }
    }

    /**
     * Order matters here: autolinking beats creation, and a null autolink flag falls through to
     * the next check. For example, a token with a null autolink flag and created true gives
     * ACCOUNT_CREATED, and with created false it gives RETURNING_USER.
     */
    val accountStatus: AccountStatus?
        get() =
            when {
                oauthToken.isNullOrEmpty() -> null
                isAccountAutoLinked == true -> AccountStatus.ACCOUNT_AUTOLINKED
                isAccountCreated -> AccountStatus.ACCOUNT_CREATED
                else -> AccountStatus.RETURNING_USER
            }

    enum class AccountStatus {
        ACCOUNT_CREATED, ACCOUNT_AUTOLINKED, RETURNING_USER
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(SignUpResponse::class.java)
    }
}
