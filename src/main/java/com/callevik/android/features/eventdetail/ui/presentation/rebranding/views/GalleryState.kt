/*
 * Models the possible states of a media gallery as a sealed hierarchy: loading, no media, a single
 * item, or several items. Each state reports whether it holds a video and how many items it
 * counts. Single and Multi forward their event callbacks to the shared base class, whose defaults
 * do nothing, while Loading and NoMedia always use those no-op defaults.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

sealed class GalleryState(
    val onSwipedRight: () -> Unit = {},
    val onFullScreenClicked: () -> Unit = {},
    val onListingClickPauseVideo: (videoSecondsDuration: Int, percVideoPlayed: Int) -> Unit = { _, _ -> },
    val onListingClickUnmuteVideo: () -> Unit = {},
) {

    abstract val hasVideo: Boolean

    abstract val total: Int

    data object Loading : GalleryState() {
        override val hasVideo: Boolean = false
        /**
         * Counts one item even though no media exists, the same as NoMedia.
         */
        override val total: Int = 1
    }

    data object NoMedia : GalleryState() {
        override val hasVideo: Boolean = false
        override val total: Int = 1
    }

    class Single(
        val media: Media,
        override val hasVideo: Boolean = media is Media.Video,
        onSwipedRight: () -> Unit = {},
        onFullScreenClicked: () -> Unit = {},
        onListingClickPauseVideo: (videoSecondsDuration: Int, percVideoPlayed: Int) -> Unit = { _, _ -> },
        onListingClickUnmuteVideo: () -> Unit = {},
    ) : GalleryState(
        onSwipedRight = onSwipedRight,
        onFullScreenClicked = onFullScreenClicked,
        onListingClickPauseVideo = onListingClickPauseVideo,
        onListingClickUnmuteVideo = onListingClickUnmuteVideo,
    ) {
        override val total: Int = 1
    }

    class Multi(
        images: List<Media>,
        videos: List<Media.Video> = emptyList(),
        override val hasVideo: Boolean = videos.isNotEmpty(),
        onSwipedRight: () -> Unit = {},
        onFullScreenClicked: () -> Unit = {},
        onListingClickPauseVideo: (videoSecondsDuration: Int, percVideoPlayed: Int) -> Unit = { _, _ -> },
        onListingClickUnmuteVideo: () -> Unit = {},
    ) : GalleryState(
        onSwipedRight = onSwipedRight,
        onFullScreenClicked = onFullScreenClicked,
        onListingClickPauseVideo = onListingClickPauseVideo,
        onListingClickUnmuteVideo = onListingClickUnmuteVideo,
    ) {
        // At most one video first, followed by up to ten images.
        val media: ImmutableList<Media> = (videos.take(1) + images.take(10)).toImmutableList()
        // At most 11. For example, 3 videos and 15 images give 1 + 10 = 11, and two empty lists
        // give 0.
        override val total: Int = media.size
    }
}
