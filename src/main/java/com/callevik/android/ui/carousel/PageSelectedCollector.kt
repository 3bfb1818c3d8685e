/*
 * Stores the new page as the previous page first, so the next pair compares against it. Then it
 * reports the old and new pages to the media list.
 */
package com.callevik.android.ui.carousel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PageSelectedCollector(private val data: HeroCarouselState.MediaList, private val viewModel: MutableState<Int>) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        viewModel.value = value.second
        data.onPageSelected(value.first, value.second)
    }
}
