package com.callevik.legacy.models.eventTag

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class that represents a DestinationTag.
 *
 * @property tag is the tag's id and the primary key of the entity
 */
@Entity
@ApiContract
data class DestinationTag(
    @PrimaryKey
    @ColumnInfo(name = "tag")
    @ApiContract(required = true)
    @SerializedName("tag")
    val tag: String,

    @ColumnInfo(name = "display_name")
    @ApiContract(required = true)
    @SerializedName("display_name")
    val displayNameEnglish: String,

    @ColumnInfo(name = "localized_display_name")
    @Flatten("localized::display_name")
    val displayNameLocalized: String?,

    @Embedded(prefix = "image_")
    @SerializedName("image")
    val image: ImageResource?,

    /**
     * The server order for the tag.
     */
    @ColumnInfo(name = "server_order")
    var serverOrder: Int?
) : Serializable
