/*
 * Identifies a device by a required id and an optional name, which Gson reads from JSON and
 * GsonParcelable.Creator parcels. equals and hashCode both use these two fields, so two devices
 * match only when both their id and name agree.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class Device() : GsonParcelable() {

    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Device) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null name adds 0, so a device with no name hashes to 31 times its id's hash.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Device(id=$id, name=$name)"
    }


    companion object {
        @Suppress("CanBePrimaryConstructorProperty")
        @JvmField
        val CREATOR: Parcelable.Creator<*> =  com.callevik.legacy.models.network.GsonParcelable.Creator(Device::class.java)
    }

}
