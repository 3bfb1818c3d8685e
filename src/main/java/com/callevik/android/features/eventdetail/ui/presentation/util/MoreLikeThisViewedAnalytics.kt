package com.callevik.android.features.eventdetail.ui.presentation.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Utility to record an analytics event when the "More like this" row is first viewed within the LazyList
 *
 * @param listState State of the list to observe (NB: Use the same [LazyListState] used to share with the composable)
 * @param recordMoreLikeThisViewed Callback when it is considered the row has been scrolled into view; will fire once per instance.
 */
@Composable
fun MoreLikeThisViewedAnalytics(
    listState: LazyListState,
    recordMoreLikeThisViewed: () -> Unit,
) {
    // Saved across configuration changes and process recreation, so a rotation after the event
    // fires does not record it a second time.
    var firstTime by rememberSaveable { mutableStateOf(true) }

    val isItemWithKeyInView by remember {
        derivedStateOf {
            // Counts only while the user is actively scrolling, so an item already on screen at
            // first layout does not trigger the event.
            firstTime &&
                listState.isScrollInProgress &&
                listState.layoutInfo.visibleItemsInfo.any { it.key == "moreLikeThis:0" }
        }
    }
    if (isItemWithKeyInView) {
        // The Unit key runs the callback once while the row stays in view; clearing firstTime then
        // removes this effect for good.
        LaunchedEffect(Unit) {
            recordMoreLikeThisViewed()
            firstTime = false
        }
    }
}
