/*
 * Pairs an attendee id with its barcode sync state and hands that state to
 * HasExpansions.checkIsExpanded when asked whether it is properly expanded.
 */
package com.callevik.legacy.models.attendee

import android.os.Parcelable
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

class AttendeeSync : GsonParcelable(), HasExpansions, ApiObject {

    @SerializedName("id")
    lateinit var id: String
    lateinit var barcodeSync: BarcodeSync

    /**
     * inList is ignored. Because barcodeSync is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Throws(HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(inList: Boolean) {
        HasExpansions.checkIsExpanded(barcodeSync)
    }

    override val publicObjectId: String get() {
        return id
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(AttendeeSync::class.java)
    }

}
