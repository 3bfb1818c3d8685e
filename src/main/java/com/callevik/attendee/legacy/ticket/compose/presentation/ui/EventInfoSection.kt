/*
 * Renders the event-information card on a ticket screen, in both a loaded form and a placeholder
 * form. TicketEventInfo stacks icon-and-link rows for the date, the in-person address and the
 * event details, then adds the organizer block. Each link only forwards to a callback the caller
 * supplies, so no state is kept here. LoadingTicketEventInfo builds the same padded, rounded card
 * with placeholder rows and a loading organizer, so the layout keeps its shape while data arrives.
 * Both draw their rows through the two private TicketInfoEntry overloads.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.R
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

@Composable
fun TicketEventInfo(
    event: EventUiModel,
    organizerState: OrganizerState,
    onAddToCalendarClicked: () -> Unit,
    onViewMapClicked: () -> Unit,
    onEventDetailsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill follows the rounded corners. Padding is applied
    // last, so the content is inset inside the filled area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.normal))
            .background(EBTheme.colors.background)
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null dateTime drops both the calendar row and its trailing spacer, so no empty gap is
        // left at the top.
        event.dateTime?.let { dateTime ->
            TicketInfoEntry(
                icon = Icons.Default.CalendarToday,
                linkText = stringResource(R.string.ticket_details_add_to_calendar),
                onLinkClicked = onAddToCalendarClicked,
                text = dateTime,
            )
            Spacer(Modifier.size(Spacing.normal))
        }
        // The address row appears only when an address exists and the event is not online. An
        // online event with an address shows no map link.
        event.address?.let { address ->
            if (!event.isOnlineEvent) {
                TicketInfoEntry(
                    icon = Icons.Default.LocationOn,
                    linkText = stringResource(R.string.ticket_details_view_map),
                    onLinkClicked = onViewMapClicked,
                    text = address,
                )
                Spacer(Modifier.size(Spacing.normal))
            }
        }

        // This row passes no text, so only its link line is drawn. It has no trailing spacer
        // because the organizer branch adds its own.
        TicketInfoEntry(
            icon = Icons.Default.ConfirmationNumber,
            linkText = stringResource(R.string.ticket_details_view_event_details),
            onLinkClicked = onEventDetailsClicked,
        )
        when (organizerState) {
            // A missing organizer adds nothing, not even a spacer, so the card ends at the details
            // row. Every other state, including Loading, goes to OrganizerCompact.
            OrganizerState.Content.Missing -> {
                // Do nothing
            }

            else -> {
                Spacer(Modifier.size(Spacing.normal))
                OrganizerCompact(organizerState = organizerState)
            }
        }
    }
}

@Composable
fun LoadingTicketEventInfo(
    modifier: Modifier = Modifier,
) {
    // Unlike the loaded card, this one fills the available width itself, since it has no text
    // content to give it a width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Spacing.normal))
            .background(EBTheme.colors.background)
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Three rows match the most rows the loaded card can show: date, address and details. Each
        // row is followed by a spacer before the organizer placeholder.
        repeat(3) {
            TicketInfoEntry()
            Spacer(Modifier.size(Spacing.normal))
        }
        OrganizerCompact(
            organizerState = OrganizerState.Loading,
        )
    }
}

/**
 * This is the placeholder row: a small square stands in for the icon, and a bar half the row's
 * width stands in for the text.
 */
@Composable
private fun TicketInfoEntry() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .size(Spacing.normal)
                .loading(),
        )
        Spacer(Modifier.size(Spacing.normal))
        Box(
            Modifier
                .height(Spacing.normal)
                .fillMaxWidth(0.5f)
                .loading(),
        )
    }
}

@Composable
private fun TicketInfoEntry(
    icon: ImageVector,
    linkText: String,
    onLinkClicked: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text and the link.
        Icon(
            icon,
            null,
            Modifier.size(Spacing.normalLarge),
            EBTheme.colors.ui700,
        )
        Spacer(Modifier.size(Spacing.small))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When text is null only the link line is shown, as in the event-details row.
            text?.let {
                EBBodySmallText(text)
            }
            // Only the link text gets the click modifier, so taps on the icon or on the text above
            // it do nothing.
            EBBodySmallBoldText(
                linkText,
                modifier = Modifier.clickable(onLinkClicked),
                color = EBTheme.colors.linkText,
            )
        }
    }
}
