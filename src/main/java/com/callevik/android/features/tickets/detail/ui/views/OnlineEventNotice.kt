/*
 * Draws a rounded notice card for online events from a DigitalContentState, and draws nothing for
 * any other state. The public OnlineEventNotice only filters the state and hands the Online value
 * to the private Content. Content lays out an icon beside a title and one status line. That line
 * depends on the Online subtype: Available shows a clickable link wired to the state's own
 * callback, Missing shows a plain description, and any other subtype shows the title alone.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.ticket.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

@Composable
fun OnlineEventNotice(modifier: Modifier = Modifier, state: DigitalContentState) {
    // Only online events show the notice
    if (state is DigitalContentState.Online) {
        // The smart cast from the is-check lets state be passed as the Online type here.
        Content(modifier, state)
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    online: DigitalContentState.Online,
) {
    // Modifier order matters here. Clip comes before background so the fill gets rounded corners,
    // and padding comes last so it insets the content inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Spacing.normal))
            .background(color = EBTheme.colors.background)
            .padding(Spacing.normal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The contentDescription is null, so accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_online_tickets_header),
            contentDescription = null,
            modifier = Modifier
                .width(35.dp),
        )
        // Size sets both dimensions, but inside a Row only its width separates the icon from the
        // text column.
        Spacer(modifier = Modifier.size(Spacing.small))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EBBodyMediumBoldText(
                text = stringResource(id = R.string.ticket_details_online_event_title_alt),
            )

            // The link's onClick is the state's own callback, so tapping runs whatever the caller
            // supplied.
            when (online) {
                is DigitalContentState.Online.Available ->
                    EBBodySmallBoldText(
                        text = stringResource(id = R.string.go_to_the_event),
                        modifier = Modifier.clickable(onClick = online.onGoToOnlineEventClicked),
                        color = EBTheme.colors.linkText,
                    )

                is DigitalContentState.Online.Missing ->
                    EBCaptionText(
                        text = stringResource(id = R.string.ticket_details_online_event_description),
                    )

                else -> Unit
            }
        }
    }
}
