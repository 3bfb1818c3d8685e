/*
 * Holds one collection read through Gson field names and stored by Room in the collection table,
 * keyed by id, with its image embedded as prefixed columns. Every property has a private setter,
 * so code outside the class can read these values but not assign them. The id is exposed through
 * the ApiObject interface, and a Gson-backed creator lets instances cross Android parcels.
 * Equality, hashing and toString read all fourteen fields, so two copies of a row are equal only
 * when every field matches.
 */
package com.callevik.legacy.models.collection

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

@Entity(tableName = "collection")
class Collection : GsonParcelable(), ApiObject {
    /**
     * Primary key of the table; because it is lateinit, reading it before a value is set throws
     * UninitializedPropertyAccessException, and that includes reads through publicObjectId,
     * equals, hashCode or toString.
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    lateinit var id: String
        private set

    @SerializedName("name")
    @ColumnInfo(name = "name")
    lateinit var name: String
        private set

    @SerializedName("summary")
    @ColumnInfo(name = "summary")
    var summary: String? = null
        private set

    /**
     * Room stores the image's own columns with collection_image_ put in front of each name; a null
     * image leaves all of those columns null.
     */
    @Embedded(prefix = "collection_image_")
    @SerializedName("image")
    var image: ImageResource? = null
        private set

    @SerializedName("can_edit")
    @ColumnInfo(name = "can_edit")
    var canEdit: Boolean = false
        private set

    @SerializedName("event_count")
    @ColumnInfo(name = "event_count")
    var eventCount: Int = 0
        private set

    @SerializedName("display_creator_image_id")
    @ColumnInfo(name = "display_creator_image_id")
    var creatorImage: String? = null
        private set

    @SerializedName("display_creator_name")
    @ColumnInfo(name = "display_creator_name")
    var creatorName: String? = null
        private set

    @SerializedName("display_creator_description")
    @ColumnInfo(name = "display_creator_description")
    var creatorDescription: String? = null
        private set

    @SerializedName("is_public")
    @ColumnInfo(name = "is_public")
    var isPublic: Boolean = false
        private set

    @SerializedName("is_published")
    @ColumnInfo(name = "is_published")
    var isPublished: Boolean = false
        private set

    @SerializedName("is_online")
    @ColumnInfo(name = "is_online")
    var isOnline: Boolean = false
        private set

    @SerializedName("artist_attribution")
    @ColumnInfo(name = "artist_attribution")
    var artistAttribution: String? = null
        private set

    /**
     * Unlike the other fields it has no SerializedName; the key it is read from is given only by
     * the Flatten path string.
     */
    @Flatten("follow_status::followed_by_you")
    @ColumnInfo(name = "followed_by_you")
    var followedByYou: Boolean = false
        private set

    /**
     * Satisfies ApiObject by returning the primary key, so it throws if id was never set.
     */
    override val publicObjectId: String
        get() = id

    companion object {
        /**
         * JvmField makes CREATOR a static field on Collection, which is where the Android
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Collection::class.java)
    }

    /**
     * Value equality over all fourteen fields: two instances with the same id but eventCount 3 and
     * 4 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Collection) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (summary != other.summary) return false
        if (image != other.image) return false
        if (canEdit != other.canEdit) return false
        if (eventCount != other.eventCount) return false
        if (creatorImage != other.creatorImage) return false
        if (creatorName != other.creatorName) return false
        if (creatorDescription != other.creatorDescription) return false
        if (isPublic != other.isPublic) return false
        if (isPublished != other.isPublished) return false
        if (isOnline != other.isOnline) return false
        if (artistAttribution != other.artistAttribution) return false
        if (followedByYou != other.followedByYou) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, multiplying by 31 and adding each
     * field's hash; a null field adds 0 and a Boolean adds 1231 for true or 1237 for false, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + canEdit.hashCode()
        result = 31 * result + eventCount.hashCode()
        result = 31 * result + (creatorImage?.hashCode() ?: 0)
        result = 31 * result + (creatorName?.hashCode() ?: 0)
        result = 31 * result + (creatorDescription?.hashCode() ?: 0)
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + isPublished.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + (artistAttribution?.hashCode() ?: 0)
        result = 31 * result + followedByYou.hashCode()
        return result
    }

    override fun toString(): String =
        "Collection(id=$id, name=$name, summary=$summary, image=$image, canEdit=$canEdit, eventCount=$eventCount, creatorImage=$creatorImage, creatorName=$creatorName, creatorDescription=$creatorDescription, isPublic=$isPublic, isPublished=$isPublished, isOnline=$isOnline, artistAttribution=$artistAttribution, followedByYou=$followedByYou)"
}
