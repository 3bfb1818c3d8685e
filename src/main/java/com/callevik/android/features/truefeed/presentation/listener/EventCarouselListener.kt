/*
 * Declares a callback for reporting a bucket's carousel scroll position.
 */
package com.callevik.android.features.truefeed.presentation.listener

interface EventCarouselListener {
    fun onScroll(bucketKey: String, scrollPosition: Int)
}
