/*
 * Shows either a snapping horizontal row of session cards under a heading, or an error message
 * with a retry button, depending on the RebrandingSessions state. Content marks the card whose id
 * matches currentSelectedSession and adds a trailing loading or error item from the sub-state.
 * Once real content arrives, it scrolls near the selected index. OnLoadMore watches the same
 * LazyListState and calls onLoadMore when the last visible item comes within buffer items of the
 * end.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.Placeholder
import kotlinx.coroutines.launch

@Composable
fun RebrandingSessionsList(
    modifier: Modifier = Modifier,
    state: RebrandingSessions,
    currentSelectedSession: String = "",
    currentSelectionSessionIndex: Int = 0,
    onSessionSelected: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Loading and the three content states go through one call site, so the remembered list state
    // survives the move from placeholders to real sessions. Any other state draws nothing.
    when {
        state == RebrandingSessions.Loading ||
            state is RebrandingSessions.PreloadContent ||
            state is RebrandingSessions.Multi ||
            state is RebrandingSessions.Single ->
            Content(
                modifier = modifier,
                sessions = state,
                currentSelectedSession = currentSelectedSession,
                currentSelectionSessionIndex = currentSelectionSessionIndex,
                onSessionSelected = onSessionSelected,
                onLoadMore = onLoadMore,
            )

        // The retry button uses the callback carried by the Error state itself, not the onLoadMore
        // parameter.
        state is RebrandingSessions.Error ->
            Error(
                modifier = modifier,
                onErrorClicked = state.onLoadMore,
            )

        else -> {
            // Nothing to display
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    sessions: RebrandingSessions,
    currentSelectedSession: String = "",
    currentSelectionSessionIndex: Int = 0,
    onSessionSelected: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the state type: scroll to the selected session again when the real sessions arrive.
    if (sessions !is Placeholder) {
        LaunchedEffect(sessions::class) {
            coroutineScope.launch {
                // Scrolling to one before the selected index leaves the previous card in view:
                // index 3 scrolls to item 2, and index 0 stays at 0 after the coerce.
                state.scrollToItem((currentSelectionSessionIndex - 1).coerceAtLeast(0))
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        MarmaladeHeadLarge(
            text = stringResource(R.string.repeating_events_title),
            modifier = modifier.padding(bottom = MarmaladeSpacing.medium),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
        )

        val behavior = rememberSnapFlingBehavior(lazyListState = state)

        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = MarmaladeSpacing.medium),
            state = state,
            flingBehavior = behavior,
        ) {
            // Selection is matched by id, not by position, and a click reports the tapped
            // session's id.
            items(
                count = sessions.count,
            ) { index ->
                RebrandingSessionCard(
                    selected = sessions[index].id == currentSelectedSession,
                    session = sessions[index].card,
                    onSessionSelected = { onSessionSelected(sessions[index].id) },
                )
            }
            // The trailing loading or error item adds one to totalItemsCount, which OnLoadMore
            // measures against.
            when (sessions.subState) {
                SessionsSubState.Loading -> item { RepeatingEventLoading() }
                SessionsSubState.Error -> item { RepeatingEventError(onLoadMore = onLoadMore) }
                else -> Unit
            }
        }
        // With ten sessions plus a loading item, totalItemsCount is 11, so with buffer 2 a load is
        // requested once item 8 or later is the last visible.
        state.OnLoadMore(buffer = 2, onLoadMore = onLoadMore)
    }
}

@Composable
private fun Error(
    modifier: Modifier,
    onErrorClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MarmaladeBodySmall(
            stringResource(R.string.error_screen_message),
            textAlign = TextAlign.Center,
        )
        MarmaladePrimaryButton(
            onClick = onErrorClicked,
            content = ButtonContent.Text {
                stringResource(R.string.error_screen_action_button)
            },
        )
    }
}

@Composable
fun LazyListState.OnLoadMore(
    buffer: Int = 0,
    onLoadMore: () -> Unit,
) {
    // A negative buffer would put the threshold at or past the item count, where the last visible
    // index can never reach it.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    // The derived state reads layoutInfo, so it recomputes on each layout but notifies readers
    // only when the boolean flips.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            when {
                // No visible items, as with an empty list or before the first layout, counts as
                // reaching the end, so a first load is requested.
                lastVisibleItem == null -> true
                else -> lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer
            }
        }
    }

    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only changed values, so onLoadMore fires once each time the end comes
        // into range, not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) onLoadMore()
            }
    }
}
