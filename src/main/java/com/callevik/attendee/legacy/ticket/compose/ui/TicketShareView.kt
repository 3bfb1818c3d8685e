/*
 * Lays out a shareable ticket card in Compose: an event image, the branded logo and event name,
 * optional organizer, date and location rows, a dashed divider, then the attendee, ticket class
 * and the ticket's position among all tickets. TicketShareView builds the card from one
 * ShareableTicket and hands the location row to TicketLocation, every icon-and-text row to
 * TicketInfoEntry and the divider to DashLineSpacer. For events that are not online, a QR code is
 * stacked over the top-left of the card. The Dp.toPx extension converts the divider's dash sizes
 * using the current composition's density.
 */
package com.callevik.attendee.legacy.ticket.compose.ui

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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicket
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicketOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketClass
import com.callevik.attendee.legacy.ticket.compose.presentation.ui.QRCode

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText
import unnamed.EBHeadingSmallText

/**
 * The outer Box clips to rounded corners before painting the background, so the background and the
 * image's top corners are rounded too. It stacks the main Column first and the QR code second,
 * which puts the QR code on top.
 */
@Composable
internal fun TicketShareView(
    modifier: Modifier = Modifier,
    ticket: ShareableTicket
) {
    Box(
        modifier
            .clip(RoundedCornerShape(Spacing.normal))
            .wrapContentSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null image URL is passed on as an empty string. The image is cropped to fill a
            // full-width band 180dp high.
            EBRemoteImage(
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth(),
                imageUrl = ticket.event.imageUrl.orEmpty(),
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.Crop,
            )
            Column(
                Modifier.padding(Spacing.normalLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.callevik_logo),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.height(16.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(EBTheme.colors.primaryBrand),
                )
                Spacer(modifier = Modifier.size(Spacing.normalLarge))
                EBHeadingSmallText(text = ticket.event.name)
            }

            (ticket.organizer as? ShareableTicketOrganizer.Organizer)?.let { nonAnonymousOrganizer ->
                OrganizerCompact(
                    Modifier.padding(
                        horizontal = Spacing.normalLarge,
                        vertical = Spacing.normal
                    ), nonAnonymousOrganizer
                )
            }

            // The date row is skipped when the event has no date. The organizer block above
            // likewise renders only for the Organizer variant, so any other organizer value shows
            // nothing.
            ticket.event.date?.let { date ->
                TicketInfoEntry(
                    modifier = Modifier.padding(
                        horizontal = Spacing.normalLarge,
                        vertical = Spacing.normal
                    ), iconPainter = rememberVectorPainter(image = Icons.Default.CalendarToday),
                    text = date
                )
            }
            // Chooses between the address row and the online-event row.
            TicketLocation(
                eventAddress = ticket.event.address,
                isEventOnline = ticket.event.isOnline
            )
            DashLineSpacer(Modifier.fillMaxWidth())
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.normalLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the attendee name, with the ticket class name beneath it only when the
                // class is TicketClass.Named.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    EBBodyMediumBoldText(text = ticket.attendeeName)
                    (ticket.ticketClass as? TicketClass.Named)?.let { ticketClass ->
                        Spacer(modifier = Modifier.size(Spacing.small))
                        EBBodySmallText(text = ticketClass.name)
                    }
                }
                Spacer(modifier = Modifier.size(Spacing.normalLarge))
                // index.index is zero-based, so it is shifted by one for display: the first of
                // three tickets passes 1 and 3 as the format arguments.
                EBHeadingMediumText(
                    stringResource(
                        R.string.ticket_details_barcode_index_simplified,
                        ticket.index.index + 1,
                        ticket.index.total
                    ), Modifier.padding(Spacing.xSmall)
                )
            }
        }
        // Because it is declared after the Column inside the Box, it is drawn over the content at
        // the top-start corner, inset by Spacing.normalLarge. At 174dp high it overlaps the 180dp
        // image band. Online events get no QR code.
        if (!ticket.event.isOnline) {
            QRCode(
                Modifier
                    .padding(start = Spacing.normalLarge, top = Spacing.normalLarge)
                    .height(174.dp), ticket.qrCode
            )
        }
    }
}

/**
 * Online events always show the online-venue icon and label, whatever the address. Offline events
 * show the address row, or nothing at all when the address is null.
 */
@Composable
private fun TicketLocation(
    eventAddress: String?, isEventOnline: Boolean
) {
    if (!isEventOnline) {
        if (eventAddress != null) {
            TicketInfoEntry(
                modifier = Modifier.padding(
                    horizontal = Spacing.normalLarge,
                    vertical = Spacing.normal
                ),
                iconPainter = rememberVectorPainter(image = Icons.Default.LocationOn),
                text = eventAddress
            )
        }
    } else {
        TicketInfoEntry(
            modifier = Modifier.padding(
                horizontal = Spacing.normalLarge,
                vertical = Spacing.normal
            ), iconPainter = painterResource(id = R.drawable.ic_venue_online),
            text = stringResource(
                id = R.string.ticket_details_online_event
            )
        )
    }
}

@Composable
private fun DashLineSpacer(modifier: Modifier) {
    // The array gives a 4dp dash followed by a 4dp gap. Both are converted to pixels by this
    // file's Dp.toPx during composition.
    val phasePx = 4.dp.toPx()
    val shapePx = 4.dp.toPx()
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(phasePx, shapePx))
    val color = EBTheme.colors.onBackground
    Canvas(
        modifier
            .height(Spacing.intermediate),
    ) {
        // Half the canvas height serves as both the circle radius and the line's y, so the line
        // runs through the vertical center; a 12px-high canvas gives radius 6 and a line at y 6.
        // Each circle is centered on a side edge, so only its inner half lies within the canvas
        // bounds.
        val edgeRadius = size.height / 2
        drawCircle(color, edgeRadius, Offset(0f, edgeRadius))
        // Inside the draw scope, 1.dp.toPx() uses the DrawScope's own density, giving a stroke one
        // dp wide.
        drawLine(
            color,
            Offset(0f, edgeRadius),
            Offset(size.width, edgeRadius),
            1.dp.toPx(),
            pathEffect = pathEffect
        )
        drawCircle(color, edgeRadius, Offset(size.width, edgeRadius))
    }
}

@Composable
private fun TicketInfoEntry(
    iconPainter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    // Icon and text are top-aligned, so a text that wraps onto several lines starts level with the
    // icon. With a null text, only the icon and its trailing spacer are laid out.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = iconPainter,
            contentDescription = null,
            Modifier.size(Spacing.normalLarge),
            tint = EBTheme.colors.ui700
        )
        Spacer(modifier = Modifier.size(Spacing.small))
        if (text != null) {
            EBBodySmallText(text = text)
        }
    }
}

/**
 * Converts this [Dp] value to pixels using the density of the current composition.
 */
@Composable
fun Dp.toPx(): Float {
    // Reading LocalDensity means this can only be called from composable code. The with block puts
    // that Density in scope, so the inner toPx call is Density's own conversion rather than this
    // extension.
    val density = LocalDensity.current
    return with(density) { this@toPx.toPx() }
}
