/*
 * Renders a rounded card telling the attendee that the event is online: an icon next to a bold
 * title, with one more line picked by the DigitalContentUiModel variant. An Available model shows
 * a tappable line in link color that calls the model's onGoToOnlineEventClicked callback. A
 * Missing model shows a caption description instead. Any other variant shows only the icon and the
 * title. The caller supplies the click behavior through the model, so the composable keeps no
 * state of its own.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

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

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.DigitalContentUiModel

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

@Composable
fun OnlineEventNotice(
    digitalContent: DigitalContentUiModel,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill follows the rounded corners, and padding comes last
    // so the inner spacing falls inside the painted area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Spacing.normal))
            .background(EBTheme.colors.background)
            .padding(Spacing.normal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so contentDescription is null and screen readers skip it; only
        // its width is fixed.
        Image(
            painter = painterResource(id = R.drawable.ic_online_tickets_header),
            contentDescription = null,
            modifier = Modifier.width(35.dp),
        )

        // Inside a Row only the spacer's width adds distance, here the gap between the icon and
        // the text column.
        Spacer(modifier = Modifier.size(Spacing.small))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EBBodyMediumBoldText(
                text = stringResource(id = R.string.ticket_details_online_event_title_alt),
            )
            // Available and Missing each add their own line under the title, and the else branch
            // draws nothing, so any other variant leaves the title alone.
            when (digitalContent) {
                is DigitalContentUiModel.Available -> {
                    EBBodySmallBoldText(
                        text = stringResource(id = R.string.go_to_the_event),
                        modifier = Modifier.clickable {
                            // Reads the callback from the smart-cast Available instance, so a tap
                            // runs whatever handler the current model carries.
                            digitalContent.onGoToOnlineEventClicked()
                        },
                        color = EBTheme.colors.linkText
                    )
                }
                is DigitalContentUiModel.Missing -> {
                    EBCaptionText(text = stringResource(id = R.string.ticket_details_online_event_description))
                }
                else -> {
                    // hide
                }
            }
        }
    }
}
