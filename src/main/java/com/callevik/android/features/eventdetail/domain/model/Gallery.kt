package com.callevik.android.features.eventdetail.domain.model

import com.callevik.platform.models.domain.ImageResource

sealed class Gallery {
    data object NoGallery : Gallery()
    data class HasGallery(override val images: List<ImageResource>, override val videos: List<String>) : Gallery()

    /** The gallery's images; none without a gallery. */
    open val images: List<ImageResource> get() = emptyList()

    /** The gallery's video URLs; none without a gallery. */
    open val videos: List<String> get() = emptyList()
}
