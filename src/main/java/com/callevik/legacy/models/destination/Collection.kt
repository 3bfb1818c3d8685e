/*
 * A collection record serves as both the API model and a Room row. Gson maps each field through
 * SerializedName, Room stores it in the collection table keyed by id, and the image's columns are
 * embedded under the collection_image_ prefix. The followedByYou flag carries a Flatten annotation
 * with the follow_status::followed_by_you path instead of a SerializedName. Parceling goes through
 * the Gson-based creator in the companion. Fields marked var (name, summary and image) can be
 * changed after construction, while the rest stay fixed.
 */
package com.callevik.legacy.models.destination

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * This class is annotated to be stored in a table via Entity.
 */
@Entity(tableName = "collection")
data class Collection(
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val id: String,
    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String,
    @SerializedName("summary")
    @ColumnInfo(name = "summary")
    var summary: String? = null,
    @SerializedName("image")
    @Embedded(prefix = "collection_image_")
    var image: ImageResource? = null,
    @SerializedName("can_edit")
    @ColumnInfo(name = "can_edit")
    val canEdit: Boolean = false,
    @SerializedName("event_count")
    @ColumnInfo(name = "event_count")
    val eventCount: Int = 0,
    @SerializedName("display_creator_image_id")
    @ColumnInfo(name = "display_creator_image_id")
    val creatorImage: String? = null,
    @SerializedName("display_creator_name")
    @ColumnInfo(name = "display_creator_name")
    val creatorName: String? = null,
    @SerializedName("display_creator_description")
    @ColumnInfo(name = "display_creator_description")
    val creatorDescription: String? = null,
    @SerializedName("is_public")
    @ColumnInfo(name = "is_public")
    val isPublic: Boolean = false,
    @SerializedName("is_published")
    @ColumnInfo(name = "is_published")
    val isPublished: Boolean = false,
    @SerializedName("is_online")
    @ColumnInfo(name = "is_online")
    val isOnline: Boolean = false,
    @SerializedName("artist_attribution")
    @ColumnInfo(name = "artist_attribution")
    val artistAttribution: String? = null,
    @Flatten("follow_status::followed_by_you")
    @ColumnInfo(name = "followed_by_you")
    val followedByYou: Boolean = false,
) : GsonParcelable(), ApiObject {
    // The API object's public id is simply the primary key.
    override val publicObjectId: String get() = id

    companion object {
        /**
         * Lists image and follow_status, the two nested parts read by the image and followedByYou
         * fields, comma-separated without spaces.
         */
        const val EXPAND = "image,follow_status"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable contract looks up
         * by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Collection::class.java)
    }
}
