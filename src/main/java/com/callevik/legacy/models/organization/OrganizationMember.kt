/*
 * Represents an organization member through a user id, a role summary string, a nested user
 * profile and an immutable flag, all read from JSON keys. Equality and hashing use all four
 * fields, and the nested UserProfile is compared through its own equals and hashCode.
 */
package com.callevik.legacy.models.organization

import android.os.Parcelable
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class OrganizationMember : GsonParcelable() {

    @SerializedName("user_id") private lateinit var userId: String
    @SerializedName("role_summary") private lateinit var roleSummary: String
    @SerializedName("user") private lateinit var user: UserProfile
    /**
     * Gson keeps this false when the JSON has no immutable key, because the implicit no-argument
     * constructor runs the initializer.
     */
    @SerializedName("immutable") private var immutable: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationMember) return false

        if (userId != other.userId) return false
        if (roleSummary != other.roleSummary) return false
        if (user != other.user) return false
        if (immutable != other.immutable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + roleSummary.hashCode()
        result = 31 * result + user.hashCode()
        // The three lateinit fields must all be set here; an unset one throws
        // UninitializedPropertyAccessException.
        result = 31 * result + immutable.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrganizationMember(userId=$userId, roleSummary=$roleSummary, user=$user, immutable=$immutable)"
    }

    companion object {
        @JvmField
        val CREATOR = Creator(OrganizationMember::class.java)
    }
}
