/*
 * Draws one carousel page as two stacked copies of the same remote image, both picked from the
 * media list. The page number wraps with a modulo, so page numbers past the end of the list reuse
 * images: with 3 images, page 7 shows image 1.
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
import com.google.accompanist.pager.PagerScope

/**
 * The data supplies both the image list and the size that the page number is wrapped by.
 */
class HeroCarouselPageContent(private val data: HeroCarouselState.MediaList) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) =
        with(pagerScope) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Blurred, stretched copy as the background behind the full-height image
                EBRemoteImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .blur(16.dp),
                    imageUrl = data.images[page % data.size].url,
                    contentDescription = R.string.event_image_content_description,
                    contentScale = ContentScale.FillBounds,
                )
                // This copy is drawn after the blurred one, so it sits on top. FillHeight keeps
                // the image's aspect ratio and may leave side gaps where the blur shows through.
                EBRemoteImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = data.images[page % data.size].url,
                    contentDescription = R.string.event_image_content_description,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
}
