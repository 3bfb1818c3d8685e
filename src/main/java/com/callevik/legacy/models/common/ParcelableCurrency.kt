/*
 * Wraps a java.util.Currency read from the JSON key "currency" so that it can travel in a Parcel
 * through GsonParcelable.Creator; equality, hash and string form all come from the wrapped
 * currency.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Currency

class ParcelableCurrency() : com.callevik.legacy.models.network.GsonParcelable() {

    @SerializedName("currency")
    private lateinit var internalCurrency: Currency

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableCurrency) return false
        // java.util.Currency keeps one instance per currency code, so this comparison is true
        // exactly when both objects wrap the same code.
        if (internalCurrency != other.internalCurrency) return false
        return true
    }

    override fun hashCode(): Int {
        return internalCurrency.hashCode()
    }

    override fun toString(): String {
        return "ParcelableCurrency(internalCurrency=$internalCurrency)"
    }

    companion object {
        @Suppress("CanBePrimaryConstructorProperty")
        @JvmField
        val CREATOR: Parcelable.Creator<*> =

            com.callevik.legacy.models.network.GsonParcelable.Creator(
                ParcelableCurrency::class.java
            )
    }


}
