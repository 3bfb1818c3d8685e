/*
 * Renders a shareable ticket card in Compose. The card shows a cropped event image, a tinted logo
 * and the event name, then optional organizer, date and location rows, a dashed divider, and a
 * footer with the attendee, ticket class, seat and the ticket's position. Everything sits in one
 * Column inside a clipped Box whose content is aligned TopStart. For events that are not online, a
 * QR code is added to the same Box after the Column, so it is drawn over the column's top-start
 * area rather than below it. The private helpers read only their arguments, resources and theme
 * colors.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketClass
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.attendee.ticket.R
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText
import unnamed.EBHeadingSmallText

@Composable
fun TicketShareView(
    modifier: Modifier = Modifier,
    ticket: ShareableTicket,
) {
    // Clip comes before background, so the background is painted inside the rounded corners;
    // wrapContentSize lets the Box size itself to its content.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.normal))
            .wrapContentSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // The with scope covers only the image call, where event resolves to ticket.event; a
            // null image URL is passed on as an empty string.
            with(ticket) {
                EBRemoteImage(
                    imageUrl = event.imageUrl.orEmpty(),
                    contentDescription = R.string.event_image_content_description,
                    modifier = Modifier
                        .height(180.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier
                    .padding(Spacing.normalLarge)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.callevik_logo),
                    colorFilter = ColorFilter.tint(EBTheme.colors.primaryBrand),
                    modifier = Modifier
                        .height(16.dp),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                )

                Spacer(Modifier.size(Spacing.normalLarge))

                EBHeadingSmallText(text = ticket.event.name)
            }
            // takeIf keeps only the Organizer variant, so any other ShareableTicketOrganizer value
            // adds no row; the explicit cast is still needed because takeIf does not smart-cast
            // the lambda argument.
            ticket.organizer.takeIf { it is ShareableTicketOrganizer.Organizer }?.let {
                OrganizerCompact(
                    organizer = it as ShareableTicketOrganizer.Organizer,
                    modifier = Modifier.padding(horizontal = Spacing.normalLarge, vertical = Spacing.normal)
                )
            }
            // The date row appears only when the date is non-null, and the string is shown exactly
            // as given.
            ticket.event.date
                ?.let {
                    TicketInfoEntry(
                        iconPainter = rememberVectorPainter(Icons.Default.CalendarToday),
                        text = it,
                        modifier = Modifier.padding(horizontal = Spacing.normalLarge, vertical = Spacing.normal)
                    )
                }

            // TicketLocation chooses between the address row and the online-event row from these
            // two values.
            TicketLocation(eventAddress = ticket.event.address, isEventOnline = ticket.event.isOnline)

            DashLineSpacer(modifier = Modifier.fillMaxWidth())

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.normalLarge)
            ) {
                // weight(1f) gives this text column the remaining width, so the index label on the
                // right keeps its natural width.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Spacing.small),
                    horizontalAlignment = Alignment.Start,
                ) {
                    EBBodyMediumBoldText(text = ticket.attendeeName)
                    // Only a Named class adds a line; other TicketClass variants leave the footer
                    // with just the attendee and any seat.
                    if (ticket.ticketClass is TicketClass.Named) {
                        EBBodySmallText(text = ticket.ticketClass.name)
                    }
                    ticket.assignedSeat.onAssigned {
                        EBBodySmallText(text = it)
                    }
                }
                Spacer(modifier = Modifier.size(Spacing.normalLarge))
                // The stored index is zero-based, as inc() shows: index 0 of total 3 passes 1 and
                // 3 to the format string.
                EBHeadingMediumText(
                    text = stringResource(
                        R.string.ticket_details_barcode_index_simplified,
                        ticket.index.index.inc(),
                        ticket.index.total
                    ),
                    modifier = Modifier.padding(Spacing.xSmall)
                )
            }
        }
        // The QR code is shown only for in-person events; because Box stacks its children, it is
        // padded from the top-start corner and overlaps the column.
        if (!ticket.event.isOnline) {
            QRCode(
                modifier = Modifier
                    .padding(start = Spacing.normalLarge, top = Spacing.normalLarge)
                    .height(174.dp),
                qrCode = ticket.qrCode
            )
        }
    }
}

/**
 * Shows an icon sized Spacing.normalLarge with optional text after a small gap; a null text leaves
 * only the icon.
 */
@Composable
private fun TicketInfoEntry(
    iconPainter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        Icon(
            painter = iconPainter,
            contentDescription = null,
            tint = EBTheme.colors.ui700,
            modifier = Modifier
                .size(Spacing.normalLarge)
        )

        Spacer(Modifier.size(Spacing.small))
        text?.let {
            EBBodySmallText(text = it)
        }
    }
}

@Composable
private fun TicketLocation(eventAddress: String?, isEventOnline: Boolean) {
    // For in-person events, the address row appears only when an address exists. For online
    // events, the venue icon and online label always appear and the address is ignored.
    if (!isEventOnline) {
        eventAddress?.let {
            TicketInfoEntry(
                iconPainter = rememberVectorPainter(Icons.Default.LocationOn),
                text = eventAddress,
                modifier = Modifier.padding(horizontal = Spacing.normalLarge, vertical = Spacing.normal)
            )
        }
    } else {
        TicketInfoEntry(
            iconPainter = painterResource(id = R.drawable.ic_venue_online),
            text = stringResource(id = R.string.ticket_details_online_event),
            modifier = Modifier.padding(horizontal = Spacing.normalLarge, vertical = Spacing.normal)
        )
    }
}

/**
 * Draws a divider: a horizontal dashed line through the vertical center, with filled circles at
 * both ends. Their centers sit on the left and right edges, so only half of each circle falls
 * within the canvas width.
 */
@Composable
private fun DashLineSpacer(modifier: Modifier) {
    val lineColor = EBTheme.colors.onBackground
    Canvas(
        modifier = modifier
            .height(Spacing.intermediate),
    ) {
        // Draw dash line
        val dashLength = 4.dp.toPx()
        // Dashes and gaps are both 4dp, with phase 0, so the pattern starts with a dash at the
        // left edge.
        val gapLength = 4.dp.toPx()
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        // The circle radius equals half the height, so each circle spans the full canvas height;
        // for example, a canvas 16 px tall gives centerY 8 and circles of radius 8.
        val centerY = size.height / 2
        drawCircle(
            color = lineColor,
            radius = centerY,
            center = Offset(0f, centerY),
        )
        // The dashed stroke is 1dp wide and runs the full width, drawn over the first circle and
        // under the second.
        drawLine(
            color = lineColor,
            strokeWidth = 1.dp.toPx(),
            start = Offset(0f, centerY),
            end = Offset(size.width, centerY),
            pathEffect = pathEffect
        )
        drawCircle(
            color = lineColor,
            radius = centerY,
            center = Offset(size.width, centerY),
        )
    }
}
