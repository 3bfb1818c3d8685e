package com.callevik.legacy.models.destination

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * An event as an editorial collection lists it: the event itself (expanded) and the collection's
 * own description of it.
 */
data class CollectionEditorialEvents(
    @SerializedName("destination_event") val event: DestinationEvent,
    @SerializedName("custom_description") val customDescription: String?,
) : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(CollectionEditorialEvents::class.java)
    }
}
