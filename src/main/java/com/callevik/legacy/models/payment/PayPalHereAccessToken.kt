/*
 * Holds one access token string, read from the JSON key access_token, and exposes it as the
 * object's public id. Equality, hashing and the text form all come from that one string, and
 * CREATOR lets Android rebuild the object from a Parcel.
 */
package com.callevik.legacy.models.payment

import android.os.Parcelable
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class PayPalHereAccessToken : GsonParcelable(), ApiObject {
    @field:ApiContract(required = true)
    @SerializedName("access_token")
    private lateinit var accessToken: String

    override val publicObjectId: String get() = accessToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayPalHereAccessToken) return false

        if (accessToken != other.accessToken) return false

        return true
    }

    /**
     * This matches equals, so two tokens with the same string always get the same hash.
     */
    override fun hashCode(): Int = accessToken.hashCode()

    override fun toString(): String = "PayPalHereAccessToken(accessToken=$accessToken)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(PayPalHereAccessToken::class.java)
    }
}
