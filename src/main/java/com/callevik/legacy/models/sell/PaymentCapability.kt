/*
 * Describes one payment capability read from JSON: its instrument, its type and a list of payment
 * methods. Equality, hashing and printing are built from those three values.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class PaymentCapability() : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(PaymentCapability::class.java)
    }

    @SerializedName("instrument_type")
    private var instrumentType: PaymentOptions.Instrument? = null

    @SerializedName("type")
    private var type: PaymentOptions.Type? = null

    /**
     * Elements are untyped, so Gson fills them with its default shapes, such as maps, strings or
     * doubles. Comparison goes through List.equals, so element order matters.
     */
    @SerializedName("payment_methods")
    private var paymentMethods: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCapability) return false

        if (instrumentType != other.instrumentType) return false
        if (type != other.type) return false
        if (paymentMethods != other.paymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        // A null enum or list adds 0 through Any?.hashCode(), which keeps hashing in step with
        // equals, where two nulls count as equal.
        var result = instrumentType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + paymentMethods.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentCapability(instrumentType=$instrumentType, type=$type, paymentMethods=$paymentMethods)"
    }

}
