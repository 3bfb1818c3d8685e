/*
 * Describes one grant of a role to a user on an entity, with an immutable flag and an optional
 * event name. Six fields come from plain JSON keys, while eventName takes a Flatten path argument.
 * equals, hashCode and toString cover all seven fields, and the five lateinit ones must be filled
 * before any of those methods runs.
 */
package com.callevik.legacy.models.organization

import android.os.Parcelable
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class OrganizationGrant : GsonParcelable() {

    @SerializedName("id") private lateinit var id: String
    @SerializedName("user_id") private lateinit var userId: String
    @SerializedName("entity_id") private lateinit var entityId: String
    @SerializedName("entity_type") private lateinit var entityType: String
    @SerializedName("role") private lateinit var role: OrganizationRole
    /**
     * The class has a no-argument constructor, so this initializer runs and the flag stays false
     * when the key is absent.
     */
    @SerializedName("immutable") private var immutable: Boolean = false
    @Flatten("event::name::text") private var eventName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationGrant) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false
        if (role != other.role) return false
        if (immutable != other.immutable) return false
        if (eventName != other.eventName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + entityType.hashCode()
        result = 31 * result + role.hashCode()
        // Booleans hash as in Java's Boolean.hashCode: 1231 for true and 1237 for false.
        result = 31 * result + immutable.hashCode()
        result = 31 * result + (eventName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrganizationGrant(id=$id, userId=$userId, entityId=$entityId, entityType=$entityType, role=$role, immutable=$immutable, eventName=$eventName)"
    }

    companion object {
        @JvmField
        val CREATOR = Creator(OrganizationGrant::class.java)
    }
}
