package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The type parameter T is never used. Only the latest emitted offset decides the flag.
 */
private class ScrollThresholdCollector<T>(
    private val scrollOffsetOverHeroImageCarouselThresholdDelegate: MutableState<Boolean>
) : FlowCollector<Int> {
    /**
     * Sets the flag on every emission, so scrolling back below the threshold clears it again.
     */
    override suspend fun emit(value: Int) {
        // Scrolled past the hero image carousel once the offset reaches 800px
        scrollOffsetOverHeroImageCarouselThresholdDelegate.value = value >= 800
    }
}
