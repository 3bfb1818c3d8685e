/*
 * Shows ticket cards in a horizontally swipeable pager, one full-width card per page, with the
 * current page held in a PagerState owned by the caller.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TicketPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tickets: List<TicketCardState>,
) {
    // Each page number indexes tickets directly, so the pager's page count must not exceed
    // tickets.size; the horizontal content padding lets neighbouring cards show at the edges.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Spacing.xLarge),
        pageSpacing = Spacing.normal,
    ) { page ->
        TicketCard(
            Modifier.fillMaxWidth(),
            state = tickets[page],
        )
    }
}
