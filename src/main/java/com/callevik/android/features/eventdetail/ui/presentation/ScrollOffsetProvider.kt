/*
 * Lambda that reads the ScrollState's current scroll position in pixels on every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.ScrollState

private class ScrollOffsetProvider(private val listState: ScrollState) : () -> Int {
    override fun invoke(): Int = listState.value
}
