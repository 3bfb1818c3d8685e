/*
 * Renders a titled horizontal row of session cards for a repeating event. While loading, it shows
 * a fixed number of placeholder cards. Once content arrives, it shows a snapping, scrollable list.
 * The entry point picks one of two private composables based on the state. The content path
 * scrolls once toward the selected session and passes taps on cards that are not sold out to the
 * state's selection callback. It also attaches an observer that calls the state's load callback as
 * the end of the row comes near.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getSecondaryBrandAndInverse
import com.callevik.android.theme.dimension.Spacing
import kotlinx.coroutines.launch
import unnamed.EBHeadingXSmallText

/**
 * Minimum number of sessions Content accepts; a shorter list makes its require call throw
 * IllegalArgumentException during composition.
 */
private const val REPEATING_CARDS_MIN_LIST = 2
/**
 * Number of placeholder cards drawn while the sessions are loading.
 */
private const val MIN_REPEATING_CARDS_LOADING = 3

@Composable
internal fun RepeatingEventCardList(
    modifier: Modifier = Modifier,
    state: RepeatingListState = RepeatingListState.Loading,
) {
    when (state) {
        is RepeatingListState.Loading -> Loading(modifier)

        is RepeatingListState.Content -> Content(
            modifier = modifier,
            content = state,
        )
    }
}

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EBHeadingXSmallText(
            text = stringResource(id = R.string.repeating_events_title),
            color = EBTheme.colors.getSecondaryBrandAndInverse(),
        )
        Spacer(modifier = Modifier.size(Spacing.large))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        ) {
            items(MIN_REPEATING_CARDS_LOADING) {
                RepeatingEventCardPlaceholder()
            }
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    content: RepeatingListState.Content,
) {
    // Precondition: the list must hold at least REPEATING_CARDS_MIN_LIST sessions, or composition
    // fails with IllegalArgumentException.
    require(content.repeatingCardState.size >= REPEATING_CARDS_MIN_LIST)

    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The key is a constant string, so this runs only when Content enters composition; a later
    // change of currentSelectedSession does not scroll the row again.
    LaunchedEffect("selected") {
        coroutineScope.launch {
            // Scrolls to the card before the selected one so that card stays in view to its left;
            // for example, a selection of 3 scrolls to index 2, and a selection of 0 gives -1,
            // which is clamped to 0.
            state.scrollToItem((content.currentSelectedSession - 1).coerceAtLeast(0))
        }
    }

    Column {
        EBHeadingXSmallText(
            text = stringResource(id = R.string.repeating_events_title),
            modifier = modifier,
            color = EBTheme.colors.getSecondaryBrandAndInverse(),
        )

        LazyRow(
            modifier = Modifier.padding(top = Spacing.large),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.normal),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            items(count = content.repeatingCardState.size) { index ->
                val session = content.repeatingCardState[index]
                // Selection is by list position: the card whose index equals
                // currentSelectedSession is drawn as selected, and taps report that same index.
                RepeatingEventCardContent(
                    selected = index == content.currentSelectedSession,
                    session = session,
                    onSessionSelected = {
                        if (!content.repeatingCardState[index].soldOut) {
                            content.onSessionSelected(index)
                        }
                    },
                )
            }
        }

        // With buffer 2 and 10 sessions, loading fires once the last visible index reaches 7, that
        // is 10 - 1 - 2.
        state.OnLoadMore(
            buffer = 2,
            onLoadMore = content.onLoadMore,
        )
    }
}

/**
 * Fires when the user scrolls within [buffer] items of the end of the list.
 *
 * @receiver The associated [LazyListState] for which load more will be observed.
 * @param buffer How many remaining items need to be present before load more should be called.
 * @param onLoadMore The callback to be invoked whenever [buffer] number of items remain.
 */
@Composable
private fun LazyListState.OnLoadMore(
    buffer: Int = 0,
    onLoadMore: () -> Unit,
) {
    // A negative buffer throws IllegalArgumentException.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore = remember {
        derivedStateOf {
            // With no visible items, for example before the first layout or on an empty list, the
            // end counts as reached so loading is requested.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf true

            // Subtract buffer from the total number of items to know when we should fire load more
            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }

    // snapshotFlow emits the first value and then only changes, so onLoadMore runs on each
    // false-to-true switch, not on every scroll frame.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) onLoadMore() }
    }
}
