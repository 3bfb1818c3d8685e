/*
 * Describes a media item as either an image resource or a video URL with its player listeners.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.video.VideoPlayerListeners

sealed class Media {

    class Image(val image: ImageResource) : Media()

    class Video(
        val url: String,
        val listeners: VideoPlayerListeners,
    ) : Media()
}
