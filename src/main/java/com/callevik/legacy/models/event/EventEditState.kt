/*
 * Declares an empty Parcelable model of an event's edit state, with a CREATOR built from
 * GsonParcelable.Creator.
 */
package com.callevik.legacy.models.event

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable

class EventEditState : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(EventEditState::class.java)
    }
}
