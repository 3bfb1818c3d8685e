/*
 * Draws one ticket card as a row, with a text block on the left and a square event image on the
 * right. TicketItem only forwards to Content, which builds the ticket-shaped, bordered, clickable
 * row and then places TicketInfo before the image. TicketInfo's box and the image both use 132 dp
 * scaled by the font scale, so the two halves keep the same height as text grows. Every text and
 * the image pass the same state to the loading modifier.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ticketItemCardBackground
import com.callevik.android.theme.color.ticketItemCardBorderSelected
import com.callevik.android.theme.color.ticketItemCardBorderUnselected
import com.callevik.android.theme.color.ticketItemNumber
import com.callevik.android.theme.color.ticketItemNumberBackground
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.loading
import com.callevik.android.ui.shapes.TicketShape
import com.callevik.attendee.ticket.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

@Composable
fun TicketItem(
    modifier: Modifier = Modifier,
    state: TicketState
) {
    Content(modifier, state)
}

@Composable
private fun Content(
    modifier: Modifier,
    state: TicketState
) {
    val info = state.info
    // One shape instance is used for both the clip and the border, so the outline follows the
    // clipped edge.
    val shape = TicketShape()
    // The border uses the selected colour only when the ticket needs action, and the whole row
    // takes the ticket's click handler.
    Row(
        modifier
            .clip(shape)
            .border(
                1.dp,
                if (info.actionRequired) {
                    EBTheme.colors.ticketItemCardBorderSelected
                } else {
                    EBTheme.colors.ticketItemCardBorderUnselected
                },
                shape
            )
            .background(EBTheme.colors.ticketItemCardBackground)
            .clickable(state.info.onClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TicketInfo(state)
        // Past events are shown in grayscale
        val colorFilter = if (info.past) {
            // A saturation of zero removes all colour from the image, while the null filter in the
            // other branch leaves current events untouched.
            ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        } else {
            null
        }
        // The side length is 132 dp times the font scale, so at a scale of 1.3 it is 171.6 dp, the
        // same height as the text box. Crop fills that square without distortion.
        EBRemoteImage(
            Modifier
                .align(Alignment.CenterVertically)
                .size(132.dp * LocalDensity.current.fontScale)
                .loading(state, RectangleShape),
            imageUrl = info.image,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
    }
}

@Suppress("ModifierMissing")
@Composable
private fun RowScope.TicketInfo(
    state: TicketState
) {
    val info = state.info
    // Weight 1 gives the text box all the width the fixed-size image leaves over.
    Box(
        Modifier
            .height(132.dp * LocalDensity.current.fontScale)
            .padding(horizontal = Spacing.normal, vertical = Spacing.intermediate)
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // The title and date stack from the top, and the title is cut off after two lines.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EBBodyMediumBoldText(
                text = info.title,
                Modifier.loading(state),
                maxLines = 2
            )
            EBCaptionText(
                text = info.date,
                Modifier
                    .padding(top = Spacing.xSmall)
                    .loading(state),
                color = EBTheme.colors.ui600AndWhite
            )
        }
        // The footer is aligned to the box's bottom start, so it stays at the card's foot while
        // the title sits at the top.
        Row(
            Modifier
                .align(Alignment.BottomStart)
                .padding(top = 18.dp),
            Arrangement.spacedBy(Spacing.small),
            Alignment.Top
        ) {
            // The badge appears only for more than one ticket. With 4 tickets it shows "4" beside
            // the label, and with 1 ticket it shows only the label.
            if (info.numberOfTickets > 1) {
                EBBodySmallBoldText(
                    text = info.numberOfTickets.toString(),
                    Modifier
                        .loading(state, CircleShape)
                        .background(EBTheme.colors.ticketItemNumberBackground, CircleShape)
                        .defaultMinSize(
                            minWidth = Spacing.normalLarge * LocalDensity.current.fontScale
                        ),
                    color = EBTheme.colors.ticketItemNumber,
                    textAlign = TextAlign.Center
                )
            }
            EBBodySmallBoldText(
                text = pluralStringResource(
                    id = R.plurals.see_tickets,
                    count = info.numberOfTickets
                ),
                Modifier.loading(state),
                color = EBTheme.colors.ticketItemNumber
            )
        }
    }
}
