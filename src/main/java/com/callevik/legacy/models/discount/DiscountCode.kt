/*
 * Declares an empty Parcelable discount code model whose static CREATOR comes from
 * GsonParcelable.Creator for this class.
 */
package com.callevik.legacy.models.discount

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable

class DiscountCode : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(DiscountCode::class.java)
    }
}
