/*
 * Renders the ticket details screen from a view state, either as a loading scaffold with a back
 * button or as a pager of attendee tickets inside a modal bottom sheet. The sheet offers share and
 * copy-link actions. The public entry point picks a branch from the state. The internal overload
 * creates the sheet state, pager state and scroll tracker, then passes them to the top bar and
 * content builders. A single pager state is read by the tracker, the share menu and the content,
 * so all of them follow whichever ticket is showing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Radii
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketIndex
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.TicketDetailsViewState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@Composable
fun TicketDetailsScreen(ticketDetailsViewState: TicketDetailsViewState) {
    // Only Content and Loading draw anything; any other state falls to the else branch and emits
    // an empty screen.
    when (ticketDetailsViewState) {
        is TicketDetailsViewState.Content -> {
            TicketDetailsScreen(
                ticketsUiModel = ticketDetailsViewState.ticketDetailsUiModel,
                refundRequestUiModel = ticketDetailsViewState.refundRequestUiModel
            )
        }
        is TicketDetailsViewState.Loading -> LoadingScreen(ticketDetailsViewState.onBackPressed)
        else -> {}
    }
}

@Composable
private fun LoadingScreen(onBackPressed: () -> Unit) {
    // The loading scaffold reuses the same top bar as the content screen, so back navigation works
    // before the tickets arrive.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = { TicketTopBar(onBackPressed) },
        backgroundColor = EBTheme.colors.onBackground,
    ) {
        LoadingContent()
    }
}

@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun TicketDetailsScreen(
    ticketsUiModel: TicketDetailsUiModel,
    refundRequestUiModel: RefundRequestUiModel
) {
    val coroutineScope = rememberCoroutineScope()
    // HalfExpanded is both skipped and refused in confirmStateChange, so the sheet only moves
    // between Hidden and Expanded. It starts Hidden.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // The pager's current page is the single source for which attendee is selected, both in the
    // share menu and in scroll reporting.
    val pagerState = rememberPagerState()

    TrackTicketsScroll(
        pagerState = pagerState,
        attendees = ticketsUiModel.attendees,
        onTicketsScroll = ticketsUiModel.onTicketsScroll
    )

    val bottomSheetScaffoldShape = RoundedCornerShape(
        topStart = Radii.xLarge,
        topEnd = Radii.xLarge
    )

    ModalBottomSheetLayout(
        sheetContent = {
            val index = TicketIndex(
                currentPage = pagerState.currentPage,
                items = ticketsUiModel.attendees.size
            )
            ShareMenu(
                index = index,
                onShareTicket = {
                    ticketsUiModel.onShare(
                        ticketTitle = ticketsUiModel.attendees[pagerState.currentPage].ticketName.orEmpty(),
                        index = index
                    )
                },
                onCopyLink = { ticketsUiModel.onCopyLink() }
            )
        },
        sheetState = modalSheetState,
        sheetShape = bottomSheetScaffoldShape,
        sheetBackgroundColor = EBTheme.colors.background
    ) {
        // The content builder receives the coroutine scope and the sheet state, because nothing in
        // this layout itself changes the sheet.
        Scaffold(
            modifier = Modifier.safeDrawingPadding(),
            topBar = {
                ticketDetailsTopBarContent(
                    ticketsUiModel = ticketsUiModel,
                    refundRequestUiModel = refundRequestUiModel
                )
            },
            content = {
                ticketDetailsSheetContent(
                    ticketsUiModel = ticketsUiModel,
                    pagerState = pagerState,
                    refundRequestUiModel = refundRequestUiModel,
                    coroutineScope = coroutineScope,
                    modalSheetState = modalSheetState
                )
            }
        )
    }

}

@Composable
internal fun TicketTopBar(onBackPressed: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.Outlined.ChevronLeft,
                    contentDescription = null
                )
            }
        },
        backgroundColor = EBTheme.colors.background,
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TrackTicketsScroll(
    pagerState: PagerState,
    attendees: List<AttendeeUiModel>,
    onTicketsScroll: (String?) -> Unit
) {
    // The effect is keyed on the pager state, so its collector keeps running across recompositions
    // and restarts only for a new pager state object.
    LaunchedEffect(pagerState) {
        // The first emission is the initial page, so only real scrolls are reported
        snapshotFlow {
            pagerState.currentPage
        }.distinctUntilChanged()
            .drop(1)
            .collect {
                // For example, scrolling from page 0 to page 2 drops the initial 0 and then
                // reports attendees[2].eventId, which may be null.
                onTicketsScroll(attendees[pagerState.currentPage].eventId)
            }
    }
}
