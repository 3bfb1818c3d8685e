/*
 * Terminal collector that hands each Float straight to setNavBarTransparency on the collecting
 * coroutine, without buffering.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.FlowCollector

private class NavBarTransparencyCollector(
    private val setNavBarTransparency: (alpha: Float) -> Unit,
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        setNavBarTransparency(value)
    }
}
