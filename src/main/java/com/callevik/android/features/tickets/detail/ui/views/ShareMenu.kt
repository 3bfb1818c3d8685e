/*
 * Builds the share menu of a ticket detail screen: a heading and two tappable entries, one to send
 * the ticket and one to share the event. ShareMenu takes the ticket's index and two callbacks and
 * passes each callback to its own entry row. Both entries draw the same icon-then-text layout
 * through the shared icon and content helpers, with colors from ShareMenuEntryColors. ShareMenu
 * emits its children without a wrapping layout of its own, so how they stack depends on the layout
 * the caller places it in.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.ticket.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

@Composable
internal fun ShareMenu(
    ticketIndex: TicketIndex,
    onSendTicket: () -> Unit,
    onShareEvent: () -> Unit
) {
    // The heading is padded on every side, but the entries only horizontally; the spacers below
    // supply the vertical gaps between the entries.
    ShareMenuTitle(Modifier.padding(Spacing.large))
    SendTicketMenuEntry(
        modifier = Modifier.padding(horizontal = Spacing.large),
        ticketIndex = ticketIndex,
        onSendTicket = onSendTicket
    )
    Spacer(modifier = Modifier.height(Spacing.xxxLarge))
    ShareEventMenuEntry(
        modifier = Modifier.padding(horizontal = Spacing.large),
        onShareEvent = onShareEvent
    )
    // This trailing spacer leaves a bottom gap after the last entry as well as between the two
    // entries.
    Spacer(modifier = Modifier.height(Spacing.xxxLarge))
}

@Composable
private fun ShareMenuTitle(modifier: Modifier = Modifier) {
    EBHeadingXSmallText(
        stringResource(R.string.share),
        modifier = modifier,
        color = ShareMenuEntryColors.titleColor
    )
}

@Composable
private fun SendTicketMenuEntry(
    modifier: Modifier = Modifier,
    ticketIndex: TicketIndex,
    onSendTicket: () -> Unit
) {
    Row(
        modifier = modifier.clickable(onSendTicket),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ShareMenuEntryIcon(
            painter = painterResource(R.drawable.ic_send_fill_24dp),
            contentDescription = stringResource(R.string.ticket_details_send_ticket_icon_description)
        )
        // Any total other than 1, including 0, takes the indexed title. The index is shifted by
        // one for display, so index 1 of a total of 3 is formatted with the number 2.
        val sendTicketTitle = if (ticketIndex.total == 1) {
            stringResource(R.string.ticket_details_send_ticket_title)
        } else {
            stringResource(R.string.ticket_details_send_ticket_title_with_index, ticketIndex.index + 1)
        }
        ShareMenuEntryContent(
            title = sendTicketTitle,
            subtitle = stringResource(R.string.ticket_details_send_ticket_subtitle)
        )
    }
}

@Composable
private fun ShareEventMenuEntry(
    modifier: Modifier = Modifier,
    onShareEvent: () -> Unit
) {
    Row(
        modifier = modifier.clickable(onShareEvent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ShareMenuEntryIcon(
            painter = painterResource(R.drawable.ic_share_ios_chunky_24dp),
            contentDescription = stringResource(R.string.ticket_details_share_event_icon_description)
        )
        ShareMenuEntryContent(
            title = stringResource(R.string.ticket_details_share_event_title),
            subtitle = stringResource(R.string.ticket_details_share_event_subtitle)
        )
    }
}

@Composable
private fun ShareMenuEntryContent(title: String, subtitle: String) {
    // Title and subtitle stack in a column so the whole text block sits to the right of the icon
    // within the row.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        EBBodyMediumBoldText(
            text = title,
            color = ShareMenuEntryColors.titleColor
        )
        EBBodySmallText(
            text = subtitle,
            color = ShareMenuEntryColors.subtitleColor
        )
    }
}

/**
 * The RowScope receiver is needed for align, so this helper can only be called inside a Row.
 */
@Composable
private fun RowScope.ShareMenuEntryIcon(
    modifier: Modifier = Modifier,
    contentDescription: String,
    painter: Painter
) {
    // Centering the icon vertically overrides the row's top alignment for the icon alone, so it
    // sits midway along the two-line text block. The small end padding keeps it apart from that
    // text, and it shares the title color.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        tint = ShareMenuEntryColors.titleColor,
        modifier = modifier
            .padding(end = Spacing.small)
            .align(Alignment.CenterVertically)
    )
}
