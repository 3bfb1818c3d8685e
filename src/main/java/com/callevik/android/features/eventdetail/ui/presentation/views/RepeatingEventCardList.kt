/*
 * Renders a heading and a horizontal, snapping row of repeating-event session cards, showing
 * either empty placeholder slots while loading or the real sessions. When the calendar flag is on
 * and there are at least five sessions, the row is cut to five slots and the last slot becomes a
 * more-options tile that opens a calendar bottom sheet, whose state follows the session-loading
 * state. Both branches go through Content, which scrolls to the selected session once and attaches
 * OnLoadMore so more sessions are requested as the row's end nears. The local showCalendar flag
 * links the tile click, picking a session in the sheet and dismissing the sheet.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.EventSessionState
import com.callevik.android.features.eventdetail.ui.presentation.Idle
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.calendar.CalendarBottomSheet
import com.callevik.android.ui.calendar.CalendarBottomSheetState
import com.callevik.android.ui.calendar.SessionInfo
import kotlinx.coroutines.launch
import unnamed.EBHeadingXSmallText

/**
 * Must stay at least REPEATING_CARDS_MIN_LIST, or the require in Content fails for the loading
 * row.
 */
private const val MIN_REPEATING_CARDS_LOADING = 3
/**
 * Content rejects any size below this, so a Content state with fewer than two sessions throws.
 */
private const val REPEATING_CARDS_MIN_LIST = 2
/**
 * Serves both as the session count needed for the calendar tile and as the capped slot count: with
 * the flag on and 8 sessions, indices 0 to 3 are cards and index 4 is the tile.
 */
private const val REPEATING_CARDS_SIZE_WITH_CALENDAR = 5

@Composable
@SuppressWarnings("LongMethod")
fun RepeatingEventCardList(
    modifier: Modifier = Modifier,
    state: RepeatingListState = RepeatingListState.Loading,
    isCalendarFeatureFlagEnabled: Boolean = false,
    currentSelectedSession: Int = 0,
    listeners: RepeatingEventCardListListeners,
) {
    // Set by the tile click and cleared on dismiss or when a session is picked in the sheet.
    var showCalendar by remember { mutableStateOf(false) }

    when (state) {
        is RepeatingListState.Content -> {
            // With the flag on but only 4 sessions, this is false and all 4 sessions appear as
            // cards with no tile.
            val isCalendarEnabled = isCalendarFeatureFlagEnabled &&
                state.repeatingCardState.size >= REPEATING_CARDS_SIZE_WITH_CALENDAR
            val listSize = if (isCalendarEnabled) {
                REPEATING_CARDS_SIZE_WITH_CALENDAR
            } else {
                state.repeatingCardState.size
            }

            if (showCalendar) {
                val calendarBottomSheetState = when (val sessionState = state.loadSessionState) {
                    EventSessionState.Loading -> {
                        CalendarBottomSheetState.Loading
                    }
                    is EventSessionState.Error -> {
                        // Retry runs once each time this Error state is shown, not on every
                        // recomposition.
                        LaunchedEffect(sessionState) {
                            sessionState.onRetry()
                        }
                        CalendarBottomSheetState.Error
                    }
                    Idle -> {
                        // Invoked during composition whenever the sheet composes with Idle
                        // sessions.
                        listeners.trackStopCalendarTimeToContent()

                        // The sheet lists every session, not only the ones shown in the row, and
                        // picking one closes the sheet.
                        CalendarBottomSheetState.Content(
                            sessionList = state.repeatingCardState.toSessionInfo(),
                            onSessionSelected = { index ->
                                listeners.trackRepeatingEventsConfirmation()
                                listeners.onSessionSelected(index)
                                showCalendar = false
                            },
                        )
                    }
                }

                CalendarBottomSheet(
                    bottomSheetState = calendarBottomSheetState,
                    onDismiss = { showCalendar = false },
                )
            }

            Content(
                modifier = modifier,
                size = listSize,
                currentSelectedSession = currentSelectedSession,
                onLoadMore = state.onLoadMore,
            ) {
                items(listSize) { index ->
                    if (isCalendarEnabled && index == listSize - 1) {
                        // The tile asks for more sessions, starts the time-to-content tracking
                        // that the Idle branch stops, selects the tile's own index and opens the
                        // sheet.
                        RepeatingEventMoreOptions(
                            onClick = {
                                state.onLoadMore()

                                listeners.trackStartCalendarTimeToContent()
                                listeners.trackRepeatingEventsMoreOptions()
                                listeners.onSessionSelected(index)

                                showCalendar = true
                            },
                            selected = index == currentSelectedSession,
                        )
                    } else {
                        RepeatingEventCardContent(
                            session = state.repeatingCardState[index],
                            selected = index == currentSelectedSession,
                        ) {
                            // Tracking runs on every card click, but selection changes only for
                            // sessions that are not sold out.
                            listeners.trackRepeatingEventsInstancesCarousel()
                            if (
                                state.repeatingCardState[index].soldOut.not()
                            ) {
                                listeners.onSessionSelected(index)
                            }
                        }
                    }
                }
            }
        }
        is RepeatingListState.Loading -> {
            Loading(
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // Passing loading = true skips the initial scroll, so the placeholder row stays at its start.
    Content(
        modifier = modifier,
        size = MIN_REPEATING_CARDS_LOADING,
        onLoadMore = { /* no-op */ },
        loading = true,
        currentSelectedSession = 0,
    ) {
        // Each placeholder slot composes nothing.
        items(
            count = MIN_REPEATING_CARDS_LOADING,
            itemContent = {},
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    size: Int,
    loading: Boolean = false,
    currentSelectedSession: Int = 0,
    onLoadMore: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // Throws IllegalArgumentException when fewer than two slots are requested.
    require(size >= REPEATING_CARDS_MIN_LIST)

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    if (loading.not()) {
        // The constant key runs this once while Content stays in composition, so later changes to
        // currentSelectedSession do not scroll again.
        LaunchedEffect(key1 = "selected") {
            coroutineScope.launch {
                // Scrolls to the item before the selection so the previous card stays in view; a
                // selection of 0 or 1 both land on item 0.
                listState.scrollToItem((currentSelectedSession - 1).coerceAtLeast(0))
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EBHeadingXSmallText(
            text = stringResource(R.string.repeating_events_title),
            modifier = modifier,
            color = EBTheme.colors.secondaryBrandAndInverse,
        )

        LazyRow(
            modifier = Modifier.padding(
                top = Spacing.normal,
            ),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = Spacing.small,
            ),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
            content = content,
        )

        // With a buffer of 2 and 5 items, onLoadMore fires once the last visible index reaches 2.
        listState.OnLoadMore(
            buffer = 2,
            onLoadMore = onLoadMore,
        )
    }
}

/**
 * Calls onLoadMore when the last visible item comes within buffer items of the list's end.
 */
@Composable
fun LazyListState.OnLoadMore(buffer: Int = 0, onLoadMore: () -> Unit) {
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    // The unkeyed remember keeps the derived state built on the first composition for this list
    // state.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.let {
                // For 10 items and buffer 2, this turns true once item 7 or later is the last
                // visible one.
                it.index >= (layoutInfo.totalItemsCount - 1 - buffer)
            } ?: true
        }
    }

    // The key never changes, so the collector and the onLoadMore lambda from the first composition
    // stay in use.
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only distinct values, so onLoadMore fires each time the flag turns
        // true, not repeatedly while it stays true.
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) onLoadMore() }
    }
}

/**
 * Keeps list order, so a sheet index matches the same session's index in this list.
 */
fun List<RepeatingEventSession>.toSessionInfo() = map {
    SessionInfo(
        year = it.year,
        dayOfMonth = it.dayOfMonth,
        monthOfYear = it.monthOfYear,
        time = it.time,
    )
}
