/*
 * Models a role with a name, a description, an id and a list of permission strings, compared and
 * hashed over all four. EntityRole and OrganizationGrant nest this type, so their equality depends
 * on this equals.
 */
package com.callevik.legacy.models.organization

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class OrganizationRole : GsonParcelable() {

    @SerializedName("name") private lateinit var name: String
    @SerializedName("description") private lateinit var description: String
    @SerializedName("id") private lateinit var id: String
    @SerializedName("permissions") private lateinit var permissions: List<String>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationRole) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (id != other.id) return false
        // List equality goes element by element in order, so the same permissions listed in
        // another order make two roles unequal.
        if (permissions != other.permissions) return false

        return true
    }

    /**
     * All four fields are lateinit, so hashing a role that Gson did not fill throws
     * UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + permissions.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrganizationRole(name=$name, description=$description, id=$id, permissions=$permissions)"
    }


    companion object {
        @JvmField
        val CREATOR = Creator(OrganizationRole::class.java)
    }

}
