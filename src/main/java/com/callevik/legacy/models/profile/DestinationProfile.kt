package com.callevik.legacy.models.profile

import android.os.Parcelable
import android.content.Context
import android.text.TextUtils

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.callevik.legacy.models.R
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * One class serves as both a Gson model and a Room row: SerializedName keys the JSON, ColumnInfo
 * names the column, and the image fields are flattened into columns prefixed with "image_".
 */
@ApiContract
@Entity(tableName = "destination_profile")
data class DestinationProfile(
        @PrimaryKey
        @ColumnInfo(name = "id")
        @SerializedName("id")
        @field:ApiContract(required = true)
        val id: String,
        @ColumnInfo(name = "url")
        @SerializedName("url")
        val url: String?,
        @ColumnInfo(name = "profile_type")
        @SerializedName("profile_type")
        val profileType: String?,
        @Embedded(prefix = "image_")
        @SerializedName("image")
        val image: ImageResource?,
        @ColumnInfo(name = "name")
        @SerializedName("name")
        val name: String?,
        @ColumnInfo(name = "summary")
        @SerializedName("summary")
        val summary: String?,
        @ColumnInfo(name = "twitter")
        @SerializedName("twitter")
        val twitter: String?,
        @ColumnInfo(name = "facebook")
        @SerializedName("facebook")
        val facebook: String?,
        @ColumnInfo(name = "website_url")
        @SerializedName("website_url")
        val websiteUrl: String?,
        @ColumnInfo(name = "num_saves")
        @SerializedName("num_saves")
        val numSaves: Int?,
        @ColumnInfo(name = "num_followers")
        @SerializedName("num_followers")
        val numFollowers: Int?,
        @ColumnInfo(name = "followed_by_you")
        @SerializedName("followed_by_you")
        val isFollowedByYou: Boolean?
) : GsonParcelable(), ApiObject {
    /**
     * TextUtils.equals treats a null profile type as unequal, so a profile without a type is never
     * an organizer.
     */
    val isOrganizer: Boolean
        get() = TextUtils.equals(profileType, "organizer")

    /**
     * Whether the profile has any of the links the about page shows: website, Facebook, Twitter.
     */
    val hasSocialLinks: Boolean
        get() = websiteUrl != null || facebook != null || twitter != null

    /**
     * A person's own profile (profile type "user") rather than an organizer's.
     */
    val isUser: Boolean
        get() = TextUtils.equals(profileType, "user")

    /**
     * Transition names of the profile's image and name, unique per profile, so that the same
     * profile's views are matched from one screen to the next.
     */
    val profileImageName: String
        get() = "profile_image_$id"

    val profileName: String
        get() = "profile_name_$id"

    /**
     * The name to show; a profile without one shows as an unnamed organizer.
     */
    fun getDisplayName(context: Context): String =
        name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.profile_unnamed_organizer)

    /**
     * The primary key doubles as the public object id.
     */
    override val publicObjectId: String? get() = id

    companion object {
        /**
         * The static CREATOR field lets Android rebuild this profile from a Parcel through Gson.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(DestinationProfile::class.java)
    }
}
