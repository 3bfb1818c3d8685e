/*
 * Renders a share menu for a ticket: a heading followed by two tappable entries, one that sends
 * the ticket and one that shares the event. ShareMenu is the only public composable, and the
 * caller supplies the ticket's position and the two click callbacks. Both entries are built from
 * the same icon and title/subtitle pieces, so they share one layout and the colors from
 * ShareMenuEntryColors.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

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

import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketIndex

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

@Composable
fun ShareMenu(ticketIndex: TicketIndex, onSendTicket: () -> Unit, onShareEvent: () -> Unit) {
    // No container wraps these children, so the caller's layout decides how they are stacked. Each
    // entry's horizontal padding matches the side padding of the title.
    ShareMenuTitle(Modifier.padding(Spacing.large))

    SendTicketMenuEntry(
        Modifier.padding(horizontal = Spacing.large),
        ticketIndex,
        onSendTicket,
    )

    // Spacers of xxxLarge height separate the two entries and also follow the last one, leaving
    // room below the share entry.
    Spacer(modifier = Modifier.height(Spacing.xxxLarge))

    ShareEventMenuEntry(Modifier.padding(horizontal = Spacing.large), onShareEvent)

    Spacer(modifier = Modifier.height(Spacing.xxxLarge))
}

@Composable
private fun ShareMenuTitle(modifier: Modifier = Modifier) {
    EBHeadingXSmallText(
        text = stringResource(R.string.share),
        modifier = modifier,
        color = ShareMenuEntryColors.titleColor,
    )
}

@Composable
private fun SendTicketMenuEntry(modifier: Modifier = Modifier, ticketIndex: TicketIndex, onSendTicket: () -> Unit) {
    // The click handler is attached to the whole row, so tapping the icon or any of the text sends
    // the ticket.
    Row(
        modifier = modifier.clickable(onClick = onSendTicket),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ShareMenuEntryIcon(
            painter = painterResource(id = R.drawable.ic_send_fill_24dp),
            contentDescription = stringResource(R.string.ticket_details_send_ticket_icon_description),
        )

        ShareMenuEntryContent(
            title =
                if (ticketIndex.total == 1) {
                    stringResource(R.string.ticket_details_send_ticket_title)
                } else {
                    stringResource(R.string.ticket_details_send_ticket_title_with_index, ticketIndex.index + 1)
                },
            subtitle = stringResource(R.string.ticket_details_send_ticket_subtitle),
        )
    }
}

@Composable
private fun ShareEventMenuEntry(modifier: Modifier = Modifier, onShareEvent: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onShareEvent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ShareMenuEntryIcon(
            painter = painterResource(id = R.drawable.ic_share_ios_chunky_24dp),
            contentDescription = stringResource(R.string.ticket_details_share_event_icon_description),
        )

        ShareMenuEntryContent(
            title = stringResource(R.string.ticket_details_share_event_title),
            subtitle = stringResource(R.string.ticket_details_share_event_subtitle),
        )
    }
}

@Composable
private fun RowScope.ShareMenuEntryIcon(modifier: Modifier = Modifier, contentDescription: String, painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier =
            modifier
                .padding(end = Spacing.small)
                .align(Alignment.CenterVertically),
        tint = ShareMenuEntryColors.titleColor,
    )
}

@Composable
private fun ShareMenuEntryContent(title: String, subtitle: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and subtitle take different colors from ShareMenuEntryColors.
        EBBodyMediumBoldText(text = title, color = ShareMenuEntryColors.titleColor)
        EBBodySmallText(text = subtitle, color = ShareMenuEntryColors.subtitleColor)
    }
}
