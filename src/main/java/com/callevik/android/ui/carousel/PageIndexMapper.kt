/*
 * Wraps a page number into the media range: page 5 with size 3 gives 2.
 */
package com.callevik.android.ui.carousel

class PageIndexMapper(private val media: HeroCarouselState.MediaList) : (Int) -> Int {
    override operator fun invoke(pageCount: Int): Int =
        pageCount % media.size
}
