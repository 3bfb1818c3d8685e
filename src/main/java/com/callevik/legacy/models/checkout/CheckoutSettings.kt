/*
 * Holds checkout configuration that Gson reads from JSON: an id, country and currency codes, a
 * payment method and an optional stored instrument id. Gson fills the private fields by their
 * serialized names, and publicObjectId exposes the id for the ApiObject contract. equals, hashCode
 * and toString all read the same field set, and CREATOR hands parcel creation to
 * GsonParcelable.Creator for this class.
 */
package com.callevik.legacy.models.checkout

import android.os.Parcelable
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class CheckoutSettings : GsonParcelable(), ApiObject {
    @SerializedName("id")
    private var id: String? = null

    /**
     * The three lateinit fields have no default, so if the JSON lacks their key, any read of them
     * throws UninitializedPropertyAccessException, including reads through equals, hashCode or
     * toString.
     */
    @SerializedName("country_code")
    private lateinit var countryCode: String

    @SerializedName("currency_code")
    private lateinit var currencyCode: String

    @SerializedName("checkout_method")
    private lateinit var checkoutMethod: CheckoutMethod

    @SerializedName("user_instrument_vault_id")
    private var userInstrumentId: String? = null

    override val publicObjectId: String?
        get() = id

    /**
     * Each constant maps to the lowercase JSON string in its annotation, so "paypal" becomes
     * PAYPAL.
     */
    enum class CheckoutMethod {
        @SerializedName("authnet")
        AUTHNET,
        @SerializedName("callevik")
        CALLEVIK,
        @SerializedName("offline")
        OFFLINE,
        @SerializedName("paypal")
        PAYPAL
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutSettings) return false
        if (id != other.id) return false
        if (countryCode != other.countryCode) return false
        if (currencyCode != other.currencyCode) return false
        if (checkoutMethod != other.checkoutMethod) return false
        if (null != null) return false
        if (userInstrumentId != other.userInstrumentId) return false
        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, multiplying by 31 at each step;
     * a null id or a null instrument id adds 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + checkoutMethod.hashCode()
        result = 31 * result + 0
        result = 31 * result + (userInstrumentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutSettings(id=$id, countryCode=$countryCode, currencyCode=$currencyCode, checkoutMethod=$checkoutMethod, userInstrument=${null}, userInstrumentId=$userInstrumentId)"
    }

    companion object {
        @Suppress("CanBePrimaryConstructorProperty")
        @JvmField
        val CREATOR: Parcelable.Creator<*> =  com.callevik.legacy.models.network.GsonParcelable.Creator(CheckoutSettings::class.java)
    }

}
