/*
 * Holds one page of structured content: its resource URI map and its ordered list of Module
 * objects, with equality and hashing over both fields.
 */
package com.callevik.legacy.models.structuredcontent

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Page(
    @SerializedName("resource_uris")
    private val resourceUris: JsonObject? = null,
    @SerializedName("modules")
    private val modules: List<Module> = ArrayList()
) : GsonParcelable(), HasExpansions {

    /**
     * The !! throws a NullPointerException when resourceUris is null; the inList flag is not read.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        // resource URIs are required whether or not the page is in a list
        resourceUris!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Page) return false

        if (resourceUris != other.resourceUris) return false
        // List equality is order-sensitive and uses Module.equals, so lists match only when each
        // position holds a module with the same id or, without ids, the same local UUID.
        if (modules != other.modules) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resourceUris?.hashCode() ?: 0
        result = 31 * result + modules.hashCode()
        return result
    }

    override fun toString(): String {
        return "Page(resourceUris=$resourceUris, modules=$modules)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Page::class.java)

    }
}
