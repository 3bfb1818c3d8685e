/*
 * Derives toolbar header alpha and collapse offset from a lazy list's scroll position.
 */
package com.callevik.android.ui

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.determineTransparencyBasedOnScrollPosition(headerHeightPx: Float): Float {
    val currentScroll = firstVisibleItemScrollOffset
    // Alpha falls linearly with scroll. With headerHeightPx 200 and offset 50, it is 1 - 50/200 =
    // 0.75.
    return when {
        firstVisibleItemIndex > 0 -> 0f // Item is fully hidden
        else -> 1 + (-1f / headerHeightPx) * currentScroll
    }
}

fun LazyListState.determineScrollOffset(collapseRange: Float): Float {
    return if (firstVisibleItemIndex > 0) collapseRange else firstVisibleItemScrollOffset.toFloat()
}
