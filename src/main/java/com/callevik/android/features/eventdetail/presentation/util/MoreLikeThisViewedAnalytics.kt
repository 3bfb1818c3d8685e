/*
 * Calls the analytics callback once, the first time the list is scrolling while the item keyed
 * "moreLikeThis:0" is visible. A saveable flag stops later scrolls from recording again.
 */
package com.callevik.android.features.eventdetail.presentation.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Composable
internal fun MoreLikeThisViewedAnalytics(
    listState: LazyListState,
    recordMoreLikeThisViewed: () -> Unit,
) {
    // rememberSaveable keeps the flag across activity recreation, so a rotation does not record
    // the view a second time.
    var firstTime by rememberSaveable { mutableStateOf(true) }

    // True only while scrolling, the first time the first "more like this" item is visible
    val isItemWithKeyInView by remember {
        // This is recomputed whenever firstTime or the list's scroll and layout state change, but
        // readers recompose only when the boolean result flips.
        derivedStateOf {
            firstTime &&
                listState.isScrollInProgress &&
                listState.layoutInfo.visibleItemsInfo.any { it.key == "moreLikeThis:0" }
        }
    }

    if (isItemWithKeyInView) {
        // The Unit key runs the effect once each time this branch is entered. Clearing firstTime
        // then makes the derived value false for good.
        LaunchedEffect(Unit) {
            recordMoreLikeThisViewed()
            firstTime = false
        }
    }
}
