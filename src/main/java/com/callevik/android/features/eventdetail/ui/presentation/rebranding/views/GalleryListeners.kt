/*
 * Gallery event callbacks, each defaulting to a no-op so callers supply only those they need.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

class GalleryListeners(
    val onImageTapped: () -> Unit = {},
    val onGalleryClosed: () -> Unit = {},
    val onListingClickPauseVideo: (videoSecondsDuration: Int, percVideoPlayed: Int) -> Unit = { _, _ -> },
    val onListingClickUnmuteVideo: () -> Unit = {},
)
