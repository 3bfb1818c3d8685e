/*
 * Reads the pager's current page on every call rather than capturing it once.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.pager.PagerState

private class CurrentPageSupplier(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
