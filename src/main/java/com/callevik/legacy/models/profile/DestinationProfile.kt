package com.callevik.legacy.models.profile

import android.os.Parcelable
import android.text.TextUtils

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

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
