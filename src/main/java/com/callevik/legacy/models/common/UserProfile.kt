/*
 * Models the user's profile as parsed from the API, with the first email and two mobile display
 * settings pulled up from nested JSON paths, and makes it parcelable. checkProperlyExpanded
 * rejects a profile lacking its id or its email, and the name getters all derive from displayName,
 * which joins whichever name parts are present.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.callevik.legacy.models.network.HasExpansions.ExpansionException
import com.google.gson.annotations.SerializedName

/**
 * Represents the detailed information of the user's profile.
 */
data class UserProfile(
        @SerializedName("id") val id: String?,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
        @Flatten("emails::0::email") private val internalEmail: String? = null,
        @SerializedName("image") var image: ImageResource? = null,
        @SerializedName("image_id") val imageId: String? = null,
        @Flatten("mobile_display::ga_partner_id") val gaPartnerId: String? = null,
        @Flatten("mobile_display::uses_new_permissions") val usesNewPermissions: Boolean = false,
        @SerializedName("is_public") var isPublic: Boolean = false,
        @SerializedName("oauth_token") var oauthToken: String? = null
) : GsonParcelable(), HasExpansions, ApiObject {

    /**
     * Checks id before email, so a profile missing both reports only the id.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        if (publicObjectId == null) {
            throw ExpansionException(this, "id")
        } else if (internalEmail == null) {
            throw ExpansionException(this, "emails::0::email")
        }
    }

    override val publicObjectId: String? get() {
        return id
    }

    /**
     * Reads as an empty string, never null, when no email was parsed.
     */
    val email: String
        get() = internalEmail ?: ""

    val displayName: String
        get() {
            val userFullName = StringBuilder()
            if (!firstName.isNullOrEmpty()) {
                userFullName.append(firstName)
                userFullName.append(" ")
            }

            if (!lastName.isNullOrEmpty()) {
                userFullName.append(lastName)
            }

            // trim drops the trailing space left when only the first name is set, so first name
            // "Ada" with no last name gives "Ada", and no name parts at all gives an empty string.
            return userFullName.toString().trim()
        }

    /**
     * The display name, or the email when neither name part is set.
     */
    fun getDisplayNameOrEmail(): String = displayName.ifEmpty { email }

    fun getName(): String {
        return displayName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(UserProfile::class.java)
    }
}
