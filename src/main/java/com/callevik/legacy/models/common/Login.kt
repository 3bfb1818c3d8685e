/*
 * Holds the sign-in result read from JSON through the serialized names, and is made parcelable
 * through GsonParcelable. checkProperlyExpanded confirms that a parsed instance carries its OAuth
 * token.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

data class Login(
        @SerializedName("oauth_token") val oauthToken: String,

        @SerializedName("id") private val id: String? = null,

        @SerializedName("name") private var name: String? = null,

        @SerializedName("first_name") private var firstName: String? = null,

        @SerializedName("last_name") private var lastName: String? = null,

        @SerializedName("is_public") private var isPublic: Boolean = false
) : GsonParcelable(), ApiObject, HasExpansions {

    /**
     * No-argument constructor that leaves the token empty and every other field at its default, so
     * checkProperlyExpanded rejects the result.
     */
    private constructor() : this("")

    override val publicObjectId: String? get() {
        return id
    }

    /**
     * inList is ignored. Only an empty oauth_token fails, so id and all the name fields may stay
     * null.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        if (oauthToken.isEmpty()) {
            throw HasExpansions.ExpansionException(this, "oauth_token")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(Login::class.java)
    }
}
