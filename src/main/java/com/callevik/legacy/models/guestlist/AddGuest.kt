package com.callevik.legacy.models.guestlist

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable

/**
 * The API return value of adding a guest
 */
class AddGuest : GsonParcelable() {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddGuest> = GsonParcelable.Creator(AddGuest::class.java)
    }
}
