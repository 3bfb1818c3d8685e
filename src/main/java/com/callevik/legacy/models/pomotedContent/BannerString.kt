/*
 * Declares a parcelable model with no fields of its own, only the CREATOR Android uses.
 */
package com.callevik.legacy.models.pomotedContent

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable

class BannerString : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(BannerString::class.java)
    }
}
