/*
 * Links an organization id to a role and an optional event, with equality and hashing over all
 * three. The fields carry no SerializedName, so Gson derives their JSON keys from the field names
 * through its naming policy.
 */
package com.callevik.legacy.models.organization

import android.os.Parcelable
import com.callevik.legacy.models.event.Event
import com.callevik.legacy.models.network.GsonParcelable

class EntityRole : GsonParcelable() {

    private lateinit var organizationId: String
    private lateinit var role: OrganizationRole
    private var event: Event? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityRole) return false

        if (organizationId != other.organizationId) return false
        if (role != other.role) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = organizationId.hashCode()
        result = 31 * result + role.hashCode()
        // The event may be null, which adds 0 after the multiply. The two lateinit fields must be
        // set, or this call throws.
        result = 31 * result + (event?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntityRole(organizationId=$organizationId, role=$role, event=$event)"
    }

    companion object {
        @JvmField
        val CREATOR = Creator(EntityRole::class.java)
    }
}
