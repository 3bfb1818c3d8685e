package com.callevik.legacy.models.organizer

import com.callevik.legacy.models.common.ImageResource
import com.google.gson.annotations.SerializedName

/**
 * A collection an organizer made (a creator collection), as the organizer API (v3) gives it.
 */
data class OrganizerCollection(
    @SerializedName("id")
    val collectionId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("image")
    val image: ImageResource?,
    @SerializedName("absolute_url")
    val absoluteUrl: String?,
    @SerializedName("current_future_published")
    val currentFuturePublished: Int,
    @SerializedName("organizer")
    val organizer: Organizer?,
) {
    /** The collection's organizer, when expanded. */
    data class Organizer(
        @SerializedName("name")
        val name: String?,
        @SerializedName("logo")
        val logo: ImageResource?,
    )

    companion object {
        /** The expansions that give a collection with its image and organizer. */
        val EXPANSIONS_WITH_ORGANIZER = listOf("image", "organizer", "organizer.logo")
    }
}
