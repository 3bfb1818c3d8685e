/*
 * Groups the instrument and type enums used by other payment models, each constant bound to the
 * exact JSON string Gson reads and writes.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class PaymentOptions : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(PaymentOptions::class.java)
    }

    enum class Instrument {
        @SerializedName("CREDIT_CARD")
        CREDIT_CARD,

        @SerializedName("PAYPAL_POS")
        PAYPAL_POS,

        @SerializedName("MERCADO_PAGO_POS")
        MERCADO_PAGO_POS
    }

    /**
     * The JSON value is lower case, so this annotation is what maps it onto the upper-case
     * constant.
     */
    enum class Type {
        @SerializedName("callevik")
        CALLEVIK
    }
}
