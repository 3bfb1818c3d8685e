/*
 * Renders an event's agenda section, picking a layout from the AgendaState variant. A single day
 * shows a heading and one list of sessions. Several days add a tab row kept in step with a
 * horizontal pager. Loading shows shimmering blank text, and NoAgenda draws nothing.
 * MultiDayAgenda owns the pager state and passes the current page to Tabs, which builds one
 * AgendaTab per day. Each page draws that day's sessions through Track. A tab click scrolls the
 * pager, and the selected tab is read back from the pager's current page, so the pager is the only
 * holder of the selection.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.accents
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionMedium
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.rebrandingLoading
import kotlinx.coroutines.launch

/**
 * This component displays the agenda of the event.
 *
 * @param state the state for the component
 * @param behavior the behavior for the component
 */
@Composable
fun Agenda(
    modifier: Modifier = Modifier,
    state: AgendaState,
    behavior: Behavior,
) {
    // The when covers all four AgendaState variants, and only the two agenda variants draw the
    // shared heading.
    when (state) {
        is AgendaState.SingleDay -> {
            Column(
                modifier = modifier.animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(space = MarmaladeSpacing.large),
                horizontalAlignment = Alignment.Start,
            ) {
                MarmaladeHeadLarge(
                    text = stringResource(id = R.string.event_details_agenda),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // first() throws on an empty list, so SingleDay needs at least one day in agenda.
                // Only that first day's schedule is shown. The view-full and read-more listeners
                // are passed only on this path.
                Track(
                    tracks = state.agenda.first().schedule,
                    behavior = behavior,
                    onListingAgendaViewFull = state.listeners.onListingAgendaViewFull,
                    onListingAgendaReadMore = state.listeners.onListingAgendaReadMore,
                )
            }
        }

        is AgendaState.MultipleDays -> {
            Column(
                modifier = modifier.animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(space = MarmaladeSpacing.large),
                horizontalAlignment = Alignment.Start,
            ) {
                MarmaladeHeadLarge(
                    text = stringResource(id = R.string.event_details_agenda),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Only the day-selector listener is forwarded here. Pages in the multi-day view
                // therefore call Track with its empty view-full and read-more defaults.
                MultiDayAgenda(
                    state = state,
                    behavior = behavior,
                    onListingAgendaDaySelector = state.listeners.onListingAgendaDaySelector,
                )
            }
        }

        // Emits no composable, so the section takes no space.
        AgendaState.NoAgenda -> Unit
        AgendaState.Loading -> {
            // Blank texts sized to draw the loading placeholders
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The repeat counts set the placeholder lengths: a 30-space heading bar, four
                // 240-space body blocks, then a 40-space closing line.
                MarmaladeHeadLarge(
                    text = " ".repeat(30),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.large)
                        .rebrandingLoading(),
                )
                // Large top spacing sets the first body placeholder apart from the heading. The
                // next three use small spacing so they read as one paragraph.
                MarmaladeBodyXSmall(
                    text = " ".repeat(240),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.large)
                        .rebrandingLoading(),
                )
                MarmaladeBodyXSmall(
                    text = " ".repeat(240),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.small)
                        .rebrandingLoading(),
                )
                MarmaladeBodyXSmall(
                    text = " ".repeat(240),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.small)
                        .rebrandingLoading(),
                )
                MarmaladeBodyXSmall(
                    text = " ".repeat(240),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.small)
                        .rebrandingLoading(),
                )
                // The short line with large spacing above mimics a trailing element after the
                // paragraph.
                MarmaladeBodyXSmall(
                    text = " ".repeat(40),
                    modifier = modifier
                        .padding(top = MarmaladeSpacing.large)
                        .rebrandingLoading(),
                )
            }
        }
    }
}

/**
 * Keeps the tab row and pager in step for agendas with more than one day.
 */
@Composable
private fun MultiDayAgenda(
    modifier: Modifier = Modifier,
    state: AgendaState,
    behavior: Behavior,
    onListingAgendaDaySelector: () -> Unit = {},
) {

    val scope = rememberCoroutineScope()
    // The page count is a lambda reading state.agenda.size, so the pager picks up a changed number
    // of days without new state.
    val pagerState = rememberPagerState(pageCount = { state.agenda.size })
    // derivedStateOf makes readers of selectedTab recompose only when the page index changes, not
    // on every scroll offset change.
    val selectedTab by remember { derivedStateOf { pagerState.currentPage } }
    // The listener fires before the scroll is launched. scrollToPage suspends, so it runs in the
    // composition-bound scope and is cancelled if this leaves composition.
    val onTabClicked: (Int) -> Unit = {
        onListingAgendaDaySelector()
        scope.launch {
            // The jump has no animation. Tapping tab 3 from tab 0 lands on page 3 without passing
            // through pages 1 and 2, and selectedTab then follows the new currentPage.
            pagerState.scrollToPage(it)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Tabs(
            state = state,
            selectedTab = selectedTab,
            onTabClicked = onTabClicked,
        )

        // The page index lines up with the tab index because Tabs and the pager both walk
        // state.agenda in the same order.
        HorizontalPager(state = pagerState) { page ->
            Track(tracks = state.agenda[page].schedule, behavior = behavior)
        }
    }
}

/**
 * Shared by the single-day path and every pager page. The two listeners are handed unchanged to
 * each Session.
 */
@Composable
fun Track(
    modifier: Modifier = Modifier,
    tracks: List<Session>,
    behavior: Behavior,
    onListingAgendaViewFull: () -> Unit = {},
    onListingAgendaReadMore: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = MarmaladeSpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // Sessions draw in list order, spaced xSmall apart. An empty schedule gives an empty
        // column.
        tracks.forEach { session ->
            Session(
                session = session,
                behavior = behavior,
                onListingAgendaViewFull = onListingAgendaViewFull,
                onListingAgendaReadMore = onListingAgendaReadMore,
            )
        }
    }
}

@Composable
private fun Tabs(
    state: AgendaState,
    selectedTab: Int,
    onTabClicked: (Int) -> Unit,
) {

    // The indicator is drawn only while selectedTab is below the number of measured tab positions,
    // so an index with no tab shows no indicator instead of failing. The transparent container
    // lets the parent background show through.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = Modifier.padding(bottom = MarmaladeSpacing.large),
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            if (selectedTab < tabPositions.size) {
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                    color = MarmaladeTheme.semanticColors.accents.brand.foreground,
                )
            }
        },
    ) {
        // Each day gives one tab labelled with its name. The captured index is what a click sends
        // back to scroll the pager.
        state.agenda.forEachIndexed { index, track ->
            AgendaTab(
                name = track.name,
                selected = index == selectedTab,
                onClickedTab = { onTabClicked(index) },
            )
        }
    }
}

@Composable
private fun AgendaTab(
    name: String,
    selected: Boolean,
    onClickedTab: () -> Unit,
) {
    // The label's colour and the selected and unselected content colours use the same base and
    // tertiary pair, so the tab's text and content colouring agree for both states.
    Tab(
        selected = selected,
        onClick = onClickedTab,
        text = {
            MarmaladeActionMedium(
                text = name,
                color = if (selected) MarmaladeTheme.semanticColors.core.foreground.base else MarmaladeTheme.semanticColors.core.foreground.tertiary,
            )
        },
        selectedContentColor = MarmaladeTheme.semanticColors.core.foreground.base,
        unselectedContentColor = MarmaladeTheme.semanticColors.core.foreground.tertiary,
    )
}
