/*
 * Declares a payment instrument model with no fields, carrying only the static CREATOR that
 * Android's Parcelable contract looks up.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable

class PaymentInstrument() : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(PaymentInstrument::class.java)
    }

}
