package com.callevik.android.ui.carousel

import com.callevik.android.ui.image.ImageResource
import kotlinx.collections.immutable.ImmutableList

/** What the hero carousel shows: a shimmer while loading, nothing, or a list of images. */
sealed class HeroCarouselState {
    data object Loading : HeroCarouselState()

    data object NoMedia : HeroCarouselState()

    /**
     * The images in order; [maxImages] caps how many are shown, [height] the carousel height in dp
     * when given. [onPageSelected] is told each newly selected (virtual) page.
     */
    data class MediaList(
        val mediaList: ImmutableList<ImageResource>,
        val maxImages: Int = Int.MAX_VALUE,
        val height: Int? = null,
        val placeholder: Int? = null,
        val onPageSelected: ((Int) -> Unit)? = null,
    ) : HeroCarouselState() {
        val images: List<ImageResource>
            get() = mediaList.take(maxImages)

        val size: Int
            get() = images.size

        /** The image index of a virtual pager page. */
        fun indexMapping(page: Int): Int = page % size
    }
}
