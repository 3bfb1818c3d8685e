/*
 * Draws a single hero-carousel page by layering the same remote image twice, so the space a
 * height-fitted image leaves at its sides shows a blurred fill of itself.
 */
package com.callevik.android.ui.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.app.ui.R

/**
 * One page of the hero carousel: the image of virtual page [index] at full height over a
 * blurred, stretched copy of itself.
 */
@Composable
internal fun MediaItem(model: HeroCarouselState.MediaList, index: Int) {
    // The pager passes virtual page numbers, so the index wraps: with 3 images, page 7 gives 7 % 3
    // = 1, the second image.
    val image = model.images[index % model.size]
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Drawn first, so it lies underneath, stretched to the whole box and blurred by 16dp.
        EBRemoteImage(
            modifier = Modifier.fillMaxSize().blur(16.dp),
            imageUrl = image.url,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.FillBounds,
        )
        // Drawn on top and fitted to the height, so its width may leave margins where the blur
        // shows.
        EBRemoteImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = image.url,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.FillHeight,
        )
    }
}
