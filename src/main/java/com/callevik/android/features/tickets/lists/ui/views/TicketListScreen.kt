/*
 * Draws the ticket list screen for a TicketListState: a signed-out view with an illustration, text
 * and two buttons, or a content view with a collapsing large top app bar, a tab row and a
 * horizontal pager. In the content view the tabs and the pager share one PagerState, so the
 * selected tab follows the pager's current page, and tapping a tab reports the section and then
 * scrolls the pager to it. A page index, a tab index and an OrderType ordinal mean the same thing,
 * so the pager's page count, the order of the tabs and fromPage all depend on the order in which
 * OrderType declares its entries. Any other state draws nothing.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.color.ui700AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.ticket.R
import com.callevik.features.attendee.tickets.domain.models.OrderType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.EBBodyMediumText
import unnamed.EBHeadingLargeText

@Composable
fun TicketListScreen(modifier: Modifier = Modifier, state: TicketListState) {
    // Only NotLogged and Content have a layout; every other state falls to the else branch, which
    // emits no UI, so the screen stays empty.
    when (state) {
        is TicketListState.NotLogged -> NotLogged(modifier = modifier, logged = state)
        is TicketListState.Content -> Content(modifier = modifier, content = state)
        else -> Unit
    }
}

@Suppress("LongMethod", "MagicNumber")
@Composable
private fun NotLogged(
    modifier: Modifier = Modifier,
    logged: TicketListState.NotLogged
) {
    // Children are placed one by one with align and drawn in order, so the later text and button
    // columns sit on top of the illustration.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.normal)
            .padding(top = Spacing.normal),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // Decorative illustration with no content description, so accessibility services skip it.
        // Because graphicsLayer comes before background and padding in the chain, the circle and
        // the icon move, rotate and scale together. Each side of the 392dp slot is drawn at twice
        // its size, about 784dp, and the layer is moved towards the bottom-right, so much of the
        // circle lies past the box edge. Layout still measures only the 392dp slot. The 72dp
        // padding leaves a 248dp area for the tinted icon inside the circle.
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(392.dp)
                .graphicsLayer {
                    // The graphics layer scope is a Density, so toPx turns the dp offsets into the
                    // pixels that translation expects.
                    translationX = 180.dp.toPx()
                    translationY = 96.dp.toPx()
                    rotationZ = -57f
                    scaleX = 2f
                    scaleY = 2f
                }
                .background(EBTheme.colors.ui100, CircleShape)
                .padding(72.dp),
            painter = painterResource(R.drawable.ic_ticket_24dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                EBTheme.colors.ui300
            )
        )
        // Title and subtitle sit at the top, under the padding the box applies.
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EBHeadingLargeText(
                text = stringResource(R.string.ticket_list_not_logged_state_title),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            )
            EBBodyMediumText(
                text = stringResource(R.string.ticket_list_not_logged_state_subtitle),
                color = EBTheme.colors.ui700AndWhite,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.small)
            )
        }
        // The bottom padding is added on top of the box's own padding, which pads only the top and
        // the sides.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Spacing.normal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click handlers come straight from the state, so this composable adds no
            // navigation logic of its own.
            EBButtonPrimary(
                text = stringResource(R.string.ticket_list_not_logged_state_log_in_cta),
                onClick = logged.onLogInClicked,
                modifier = Modifier.fillMaxWidth()
            )
            EBButtonSecondary(
                text = stringResource(R.string.ticket_list_not_logged_state_find_tickets_cta),
                onClick = logged.onFindTicketsClicked,
                modifier = Modifier
                    .padding(top = Spacing.small)
                    .fillMaxWidth()
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(modifier: Modifier, content: TicketListState.Content) {
    // The remembered app bar state keeps the bar's collapsed height across recompositions.
    val topAppBarState = rememberTopAppBarState()
    // With exitUntilCollapsed, scrolling up in the content first shrinks the large bar to its
    // collapsed height. Scroll events reach it only through the nestedScroll connection set on the
    // Scaffold below.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = {
                    EBHeadingLargeText(text = stringResource(R.string.ticket_list_title))
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = EBTheme.colors.background,
                    titleContentColor = EBTheme.colors.primary
                ),
                scrollBehavior = scrollBehavior
            )
        }
    ) { innerPadding ->
        val safePadding = SafePaddingValues(values = innerPadding)
        // fromPage handles exactly UPCOMING and PAST with no else branch, so this count is 2.
        val pagerState = rememberPagerState(pageCount = { OrderType.entries.size })
        // derivedStateOf makes selectedTab change only when currentPage changes, not on every
        // scroll offset while the user swipes.
        val selectedTab = remember {
            derivedStateOf { pagerState.currentPage }
        }
        // The scope belongs to this composition, so a tab animation still running is cancelled
        // when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.padding(safePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Tabs(
                scope = coroutineScope,
                state = pagerState,
                selectedTab = selectedTab.value,
                onSectionClicked = content.onSectionClicked
            )
            // Each page gets the OrderUiState for the OrderType at that index.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.background(EBTheme.colors.background),
                pageContent = { page ->
                    TicketSection(state = content.fromPage(page))
                }
            )
        }
    }
}

@Composable
private fun Tabs(
    scope: CoroutineScope,
    state: PagerState,
    selectedTab: Int,
    onSectionClicked: (OrderType) -> Unit
) {
    // The indicator is drawn only when the selected index falls within the measured tab positions.
    // An index outside them draws no indicator instead of failing on the list lookup.
    TabRow(
        selectedTabIndex = selectedTab,
        containerColor = EBTheme.colors.background,
        contentColor = EBTheme.colors.primary,
        indicator = { tabPositions ->
            if (selectedTab < tabPositions.size) {
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedTab]
                    ),
                    color = EBTheme.colors.primary
                )
            }
        }
    ) {
        // The tab order must match the OrderType ordinals: UPCOMING is tab 0 and PAST is tab 1. A
        // tab is highlighted by comparing its type's ordinal with the pager page.
        TicketTab(
            scope = scope,
            state = state,
            type = OrderType.UPCOMING,
            name = R.string.ticket_list_upcoming_tab_name,
            selectedTab = selectedTab,
            onSectionClicked = onSectionClicked
        )
        TicketTab(
            scope = scope,
            state = state,
            type = OrderType.PAST,
            name = R.string.ticket_list_past_tab_name,
            selectedTab = selectedTab,
            onSectionClicked = onSectionClicked
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun TicketTab(
    scope: CoroutineScope,
    state: PagerState,
    type: OrderType,
    name: Int,
    selectedTab: Int,
    onSectionClicked: (OrderType) -> Unit
) {
    // Example: when the pager sits on page 1, only the PAST tab, ordinal 1, is selected.
    val selected = selectedTab == type.ordinal
    // The click reports the section first and then animates the pager. The highlight moves only
    // when the pager's current page changes, not at the moment of the tap.
    Tab(
        selected = selected,
        onClick = {
            onSectionClicked(type)
            scope.launch { state.animateScrollToPage(type.ordinal) }
        },
        text = {
            val tabName = stringResource(id = name)
            val tabColor = when (selectedTab) {
                // Uses the same ordinal test as selected, so the text of the active tab turns
                // primary and the others use ui600AndWhite.
                type.ordinal -> EBTheme.colors.primary
                else -> EBTheme.colors.ui600AndWhite
            }
            EBBodyMediumText(
                text = tabName,
                color = tabColor
            )
        },
        selectedContentColor = EBTheme.colors.control,
        unselectedContentColor = EBTheme.colors.ui600AndWhite
    )
}

// Pager pages follow the declaration order of OrderType.
private fun TicketListState.Content.fromPage(page: Int): OrderUiState = when (OrderType.entries[page]) {
    // Page 0 returns the upcoming orders and page 1 the past ones. The list lookup fails for any
    // page outside the range of entries, which the pager's count of entries.size keeps it within.
    OrderType.UPCOMING -> upcoming
    OrderType.PAST -> past
}
