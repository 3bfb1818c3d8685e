/*
 * Holds an organization's id, name, vertical and optional small image, mapped from Gson names and
 * stored by Room in the organizations table with id as key. The image is read from image_small and
 * stored as embedded columns prefixed image_. Equality and hashing cover all four fields, and a
 * null image counts as 0 in the hash.
 */
package com.callevik.legacy.models.organization

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
@Entity(tableName = "organizations")
class Organization : GsonParcelable() {
    @ApiContract
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    lateinit var id: String

    @ApiContract
    @SerializedName("name")
    @ColumnInfo(name = "name")
    lateinit var name: String

    /**
     * The JSON key is image_small while the property is image; renaming either one changes what
     * Gson reads or which columns Room creates.
     */
    @Embedded(prefix = "image_")
    @SerializedName("image_small")
    var image: ImageResource? = null

    @ApiContract
    @SerializedName("vertical")
    @ColumnInfo(name = "vertical")
    lateinit var vertical: String

    /**
     * Static CREATOR for Parcelable, built from GsonParcelable.Creator for this class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Organization::class.java)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Organization) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (vertical != other.vertical) return false

        return true
    }

    /**
     * Reads the lateinit id, name and vertical, so hashing an instance before they are set throws.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + vertical.hashCode()
        return result
    }

    override fun toString(): String =
        "Organization(id=$id, name=$name, image=$image, vertical=$vertical)"
}
