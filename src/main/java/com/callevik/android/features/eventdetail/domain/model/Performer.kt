/*
 * A full lineup entry with an optional role, a sort key, and an optional biography, images and
 * links; a null list is kept apart from an empty one.
 */
package com.callevik.android.features.eventdetail.domain.model

data class Performer(
    val id: String,
    val name: String,
    val role: Role?,
    val sortOrder: Int,
    val biography: String?,
    val images: List<Image>?,
    val socialMediaLinks: List<SocialMediaLink>?,
) {
    enum class Role {
        HEADLINER,
        SUPPORTER,
        KEYNOTE,
        ;

        companion object {
            /** Matches the role name case-insensitively; an unknown or empty role is none. */
            fun fromString(value: String): Role? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }

    /**
     * The same image at three URL sizes, all required strings.
     */
    data class Image(val originalUrl: String, val thumbnailUrl: String, val fullSizeUrl: String)

    data class SocialMediaLink(val url: String, val linkType: String)
}
