/*
 * Holds a performer for the lineup and artist screens and writes it to a Parcel by hand.
 * writeToParcel and createFromParcel must keep exactly the same field order, since a Parcel is
 * read back by position. Each nullable list is written as a count, with -1 for null, followed by
 * the strings of its items.
 */
package com.callevik.android.features.artist.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A performer as the lineup and artist screens show it; it travels to them in the fragment's
 * arguments, so it is Parcelable.
 */
data class PerformerUi(
    val id: String,
    val name: String,
    val tagLine: String,
    val role: Role,
    val sortOrder: Int,
    val biography: String?,
    val images: List<Image>?,
    val socialMediaLinks: List<SocialMediaLink>?,
) : Parcelable {

    enum class Role { HEADLINER, SUPPORTER, KEYNOTE }

    data class Image(val originalUrl: String, val thumbnailUrl: String, val fullSizeUrl: String)

    data class SocialMediaLink(val linkType: String, val url: String)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(tagLine)
        // The role is written by name, so reading uses valueOf. A null name reads back as
        // SUPPORTER.
        dest.writeString(role.name)
        dest.writeInt(sortOrder)
        // writeString accepts null, so a missing biography comes back as null.
        dest.writeString(biography)
        // -1 marks a null list, kept apart from 0 for an empty one: null images read back as null,
        // and an empty list reads back empty.
        dest.writeInt(images?.size ?: -1)
        images?.forEach {
            dest.writeString(it.originalUrl)
            dest.writeString(it.thumbnailUrl)
            dest.writeString(it.fullSizeUrl)
        }
        dest.writeInt(socialMediaLinks?.size ?: -1)
        socialMediaLinks?.forEach {
            dest.writeString(it.linkType)
            dest.writeString(it.url)
        }
    }

    companion object CREATOR : Parcelable.Creator<PerformerUi> {
        /**
         * Any string that reads back null becomes an empty string for the non-null fields.
         */
        override fun createFromParcel(source: Parcel): PerformerUi = PerformerUi(
            id = source.readString().orEmpty(),
            name = source.readString().orEmpty(),
            tagLine = source.readString().orEmpty(),
            role = Role.valueOf(source.readString() ?: Role.SUPPORTER.name),
            sortOrder = source.readInt(),
            biography = source.readString(),
            images = source.readInt().takeIf { it >= 0 }?.let { count ->
                List(count) {
                    // Kotlin evaluates arguments left to right, so the three reads match the
                    // written order: original, thumbnail, full size.
                    Image(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())
                }
            },
            socialMediaLinks = source.readInt().takeIf { it >= 0 }?.let { count ->
                List(count) { SocialMediaLink(source.readString().orEmpty(), source.readString().orEmpty()) }
            },
        )

        override fun newArray(size: Int): Array<PerformerUi?> = arrayOfNulls(size)
    }
}
