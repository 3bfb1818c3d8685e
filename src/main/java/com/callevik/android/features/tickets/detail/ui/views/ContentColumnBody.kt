/*
 * Lays out the scrolling body of the ticket detail screen from a view state and holders captured
 * when the object is built. Calling it composes one column that takes outer padding, applies it
 * through SafePaddingValues plus a large vertical inset, and stacks the sections with large
 * spacing in a fixed order: pending-actions banner, online-event notice, ticket pager, share
 * button, event info and, for the Content state only, order management. orderPending is shared
 * mutable state that toggles the banner, while scope, modalSheetState and currentBottomContent are
 * passed through to ShareButton unchanged.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import kotlinx.coroutines.CoroutineScope

internal class ContentColumnBody(
    private val orderPending: MutableState<Boolean>,
    private val state: TicketDetailsViewState,
    private val ticketPagerState: PagerState,
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
    private val currentBottomContent: MutableState<ModelSheetContent>,
    private val currentOrder: ManageOrderSectionState,
    private val currentTicket: TicketCardState,
    private val openQuestions: () -> Unit
) {

    /**
     * Modifier order matters here. Background comes before verticalScroll and padding, so it also
     * fills the padded area. Padding comes after verticalScroll, so the insets scroll with the
     * content instead of staying fixed.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(color = EBTheme.colors.onBackground)
                .verticalScroll(rememberScrollState())
                .padding(SafePaddingValues(it))
                .padding(vertical = Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            // Reading orderPending.value during composition makes this part recompose when the
            // flag flips, so the banner animates in or out instead of jumping.
            AnimatedVisibility(visible = orderPending.value) {
                PendingActionsBanner(
                    Modifier.padding(horizontal = Spacing.large),
                    state.questions,
                    openQuestions
                )
            }
            OnlineEventNotice(
                Modifier.padding(horizontal = Spacing.large),
                state.digitalContent
            )
            // The pager is the only section without horizontal padding, so it spans the full
            // column width.
            TicketPager(
                Modifier.fillMaxWidth(),
                ticketPagerState,
                state.tickets
            )
            ShareButton(
                Modifier
                    .padding(horizontal = Spacing.large)
                    .fillMaxWidth(),
                state,
                scope,
                modalSheetState,
                currentBottomContent
            )
            TicketEventInfo(
                Modifier
                    .padding(horizontal = Spacing.large)
                    .fillMaxWidth(),
                state.eventInfo
            )
            // Any other state type skips this section, yet the constructor still requires
            // currentOrder and currentTicket whatever the state is.
            if (state is TicketDetailsViewState.Content) {
                ManageOrderSection(
                    Modifier
                        .padding(horizontal = Spacing.large)
                        .fillMaxWidth(),
                    currentOrder,
                    currentTicket.barcode
                )
            }
        }
    }
}
