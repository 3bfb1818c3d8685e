/*
 * Declares a signature model whose only state is a private list of points.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable

class Signature : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Signature::class.java)
    }

    /**
     * The capacity of 200 only reserves room; the list starts empty.
     */
    private val points = ArrayList<Any>(200)

}
