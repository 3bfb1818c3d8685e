/*
 * Renders the scrollable body of a ticket details screen as a function object that takes the
 * scaffold's padding. From top to bottom it shows an optional online-event notice, a full-width
 * ticket pager, and then a padded column with a share button, event info and order management. The
 * pager state is shared between these parts: its current page picks the attendee shown in the
 * order section, so swiping the pager recomposes that section for another attendee.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing a composable function type lets an instance stand wherever a (PaddingValues) ->
 * Unit content lambda is expected. All inputs are fixed at construction, so new data needs a new
 * instance.
 */
class TicketDetailsContent(
    private val ticketsUiModel: TicketDetailsUiModel,
    private val ticketPagerState: PagerState,
    private val refundRequestUiModel: RefundRequestUiModel,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here. The background sits behind the whole scroll area. Scrolling
        // comes before both paddings, so the safe padding and the extra vertical spacing scroll
        // with the content.
        Column(
            modifier = Modifier
                .background(EBTheme.colors.onBackground)
                .verticalScroll(rememberScrollState())
                .padding(SafePaddingValues(paddingValues))
                .padding(vertical = Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            // For non-online events the notice is left out entirely, and spacedBy adds no gap for
            // it.
            if (ticketsUiModel.event.isOnlineEvent) {
                OnlineEventNotice(
                    digitalContent = ticketsUiModel.digitalContent,
                    modifier = Modifier.padding(horizontal = Spacing.large)
                )
            }

            // The pager sits outside the inner padded column, so it spans the full width with no
            // horizontal padding.
            TicketPager(
                state = ticketPagerState,
                attendees = ticketsUiModel.attendees,
                event = ticketsUiModel.event,
                modifier = Modifier.fillMaxWidth()
            )

            Column(
                modifier = Modifier.padding(horizontal = Spacing.large),
                verticalArrangement = Arrangement.spacedBy(Spacing.large),
                horizontalAlignment = Alignment.Start
            ) {
                // Only ShareButtonClick receives the coroutine scope and the modal sheet state.
                EBButtonPrimary(
                    text = stringResource(id = R.string.share),
                    onClick = ShareButtonClick(coroutineScope, modalSheetState),
                    modifier = Modifier.fillMaxWidth()
                )

                TicketEventInfo(
                    event = ticketsUiModel.event,
                    organizerState = ticketsUiModel.organizerState,
                    onAddToCalendar = ticketsUiModel.onAddToCalendar,
                    onViewInMap = ticketsUiModel.onViewInMap,
                    onViewEventDetail = ticketsUiModel.onViewEventDetail,
                    modifier = Modifier.fillMaxWidth()
                )
                // The attendee is looked up by the pager's current page, so attendees must have an
                // entry for every page the pager can show, or this lookup throws.
                ManageOrderSection(
                    event = ticketsUiModel.event,
                    attendee = ticketsUiModel.attendees[ticketPagerState.currentPage],
                    refundState = refundRequestUiModel.requestState,
                    onManage = ticketsUiModel.onManage,
                    onContactClicked = ticketsUiModel.onContactClicked,
                    onAddToHomeScreen = ticketsUiModel.onAddToHomeScreen,
                    onReportEvent = ticketsUiModel.onReportEvent,
                    onDownloadPass = ticketsUiModel.onDownloadPassClicked,
                    refundUiModel = ticketsUiModel.refundUiModel,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
