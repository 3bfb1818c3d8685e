/*
 * Returns the layout offset of the visible item keyed "Title", or null once that item is no longer
 * among the visible items.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.ui.lists.IndexedLazyListState

private class TitleOffsetProvider(
    private val listState: IndexedLazyListState,
) : () -> Int? {

    override fun invoke(): Int? = listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
        item.key == "Title"
    }?.offset
}
