/*
 * Shows one ticket per attendee in a horizontal pager, and each page renders TicketInfo for its
 * attendee together with the shared event. The caller owns the PagerState, so it can read or
 * change the current page. The page count follows the size of the attendee list.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TicketPager(
    pagerState: PagerState,
    attendees: List<AttendeeUiModel>,
    event: EventUiModel,
    modifier: Modifier = Modifier,
) {
    // Each page gets its zero-based position as index and the list size as count. For example, the
    // second of three attendees gets index 1 and count 3. Because count equals attendees.size,
    // position always stays within the list, and an empty list yields no pages.
    HorizontalPager(
        count = attendees.size,
        state = pagerState,
        contentPadding = PaddingValues(horizontal = Spacing.xLarge),
        itemSpacing = Spacing.normal,
        modifier = modifier
    ) { position ->
        TicketInfo(
            attendee = attendees[position],
            event = event,
            index = position,
            count = attendees.size,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
