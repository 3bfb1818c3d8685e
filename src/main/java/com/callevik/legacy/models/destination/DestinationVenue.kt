/*
 * Holds a venue's id, name and flattened address fields as parsed from nested JSON, with Room
 * column names for embedding, and builds one display line from the name and address.
 */
package com.callevik.legacy.models.destination

import androidx.room.ColumnInfo

import com.callevik.legacy.models.network.Flatten
import com.google.gson.annotations.SerializedName

/**
 * DestinationEvent embeds it with the venue_ prefix, so these columns are stored as venue_id,
 * venue_name and so on.
 */
data class DestinationVenue(
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val id: String?,
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String?,
    @Flatten("address::localized_address_display")
    @ColumnInfo(name = "display_address")
    val displayAddress: String?,
    @Flatten("address::localized_multi_line_address_display")
    @ColumnInfo(name = "multiline_display_address")
    val multilineDisplayAddress: List<String>?,
    @Flatten("address::latitude")
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @Flatten("address::longitude")
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @Flatten("address::region")
    @ColumnInfo(name = "region")
    val region: String?
) {
    /**
     * A blank name falls back to the bare address, and a null address to the bare name.
     */
    fun getFullDisplayString(): String? = if (this.name.isNullOrBlank()) {
        // A blank name with a null address gives null; name Hall with address Town gives "Hall,
        // Town".
        displayAddress
    } else if (displayAddress == null) {
        this.name
    } else {
        "${this.name}, $displayAddress"
    }
}
