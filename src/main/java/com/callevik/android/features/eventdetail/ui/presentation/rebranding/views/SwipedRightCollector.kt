/*
 * Collector that ignores the page value and calls state.onSwipedRight once per emission.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import kotlinx.coroutines.flow.FlowCollector

private class SwipedRightCollector<T>(private val state: GalleryState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = state.onSwipedRight()
}
