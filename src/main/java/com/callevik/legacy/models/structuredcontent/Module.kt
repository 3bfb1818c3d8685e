/*
 * Models one structured-content module read by Gson, with id, type, layout and raw JSON data. Its
 * identity is the server id when present, otherwise a random UUID made on first request;
 * publicObjectId, equals and hashCode all follow that rule.
 */
package com.callevik.legacy.models.structuredcontent

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.util.UUID

class Module : GsonParcelable(), ApiObject {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("type")
    private var internalModuleType: ModuleType? = null

    @SerializedName("layout")
    private var layout: String? = null

    @SerializedName("data")
    private var data: JsonObject? = null

    @SerializedName("resource_uris")
    private var resourceUris: JsonObject? = null

    private var localId: String? = null

    /**
     * Synchronized so two threads calling at once cannot each create a different UUID; once set,
     * the same value returns for the object's lifetime.
     */
    @Synchronized
    fun getLocalId(): String {
        if (localId == null) {
            localId = UUID.randomUUID().toString()
        }
        return localId!!
    }

    override val publicObjectId: String get() {
        return id ?: getLocalId()
    }

    override fun equals(other: Any?): Boolean {
        // Modules with an id match by id; without one, they match only if their local UUIDs match,
        // and those are random per object.
        if (other !is Module) {
            return false
        } else if (this.id != null) {
            return this.id == other.id
        } else {
            return getLocalId() == other.getLocalId()
        }
    }

    override fun hashCode(): Int {
        return publicObjectId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Module(id=$id, internalModuleType=$internalModuleType, layout=$layout, data=$data, resourceUris=$resourceUris)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Module::class.java)
    }

}
