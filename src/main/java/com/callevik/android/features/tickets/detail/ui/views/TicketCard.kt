/*
 * Renders a ticket detail card in Compose from a TicketCardState: a cropped event banner, a tinted
 * logo and the event name, a dashed divider, then the attendee, the ticket type, an optional seat
 * and an index label. The whole column is the card body inside a clipped, rounded Box. When the
 * barcode is available, a QR code is placed in the same Box at top-start, so it is drawn over the
 * top of the column. Most text and images also take the loading modifier with the state.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.attendee.ticket.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText
import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText
import unnamed.EBHeadingSmallText

@Suppress("LongMethod")
@Composable
fun TicketCard(modifier: Modifier = Modifier, state: TicketCardState) {
    // Box draws its children in order, so the QR code declared after the Column is layered above
    // the banner. The clip also cuts off the outer halves of the divider's edge circles.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Spacing.normal))
            .background(MaterialTheme.colors.background),
    ) {
        Column {
            // Event banner image
            EBRemoteImage(
                imageUrl = state.image,
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth()
                    .loading(state),
            )
            // Summary
            Column(modifier = Modifier.padding(Spacing.normalLarge)) {
                // Logo
                Image(
                    painter = painterResource(R.drawable.callevik_logo),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(EBTheme.colors.primaryBrand),
                    modifier = Modifier.height(16.dp).loading(state),
                )
                Spacer(Modifier.size(Spacing.normalLarge))
                EBHeadingSmallText(state.name)
            }
            // Dash line
            DashLineSpacer(Modifier.fillMaxWidth())
            // Name + Barcode index
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.normalLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column all the width the index label does not need, so
                // long attendee names wrap instead of pushing the label off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Spacing.small),
                ) {
                    EBBodyMediumBoldText(state.attendee, modifier = Modifier.loading(state))
                    // A blank type is skipped entirely, so spacedBy adds no empty gap for it.
                    if (state.type.isNotBlank()) {
                        EBBodySmallText(state.type, modifier = Modifier.loading(state))
                    }
                    // Only an Assigned seat produces a text line; any other assignment adds
                    // nothing to the column.
                    state.assignedSeat.onAssigned { EBBodyMediumText(it) }
                }
                Spacer(Modifier.size(Spacing.normalLarge))
                // The index and total fill the format arguments of the string resource, for
                // example index 2 and total 5 for the second of five tickets.
                EBHeadingMediumText(
                    text = stringResource(
                        R.string.ticket_details_barcode_index_simplified,
                        state.index,
                        state.total,
                    ),
                    modifier = Modifier
                        .padding(Spacing.xSmall)
                        .loading(state),
                )
            }
        }
        // The type check narrows state.barcode to BarcodeState.Available, which QRCode then
        // receives; any other barcode state shows no code at all.
        if (state.barcode is BarcodeState.Available) {
            QRCode(
                modifier = Modifier
                    .padding(start = Spacing.normalLarge, top = Spacing.normalLarge)
                    .height(174.dp),
                qrCode = state.barcode,
            )
        }
    }
}

/**
 * Runs the composable block with the seat text only when the assignment is Assigned, so callers
 * can write an inline render without their own type check.
 */
@Composable
fun SeatAssignment.onAssigned(block: @Composable (String) -> Unit) {
    if (this is SeatAssignment.Assigned) {
        block.invoke(seat)
    }
}

@Composable
private fun DashLineSpacer(modifier: Modifier) {
    // The theme colour is read here in the composable body, because the Canvas draw lambda is not
    // a composable scope and cannot read it.
    val backgroundColor = EBTheme.colors.onBackground
    Canvas(modifier = modifier.height(Spacing.intermediate)) {
        // The same value is used for dash and gap, so the line alternates 4dp on and 4dp off,
        // starting with a dash at phase 0.
        val width = 4.dp.toPx()
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(width, width), 0f)
        // With a radius of half the canvas height, the circle spans the full Spacing.intermediate
        // height, centred on the left edge.
        drawCircle(
            color = backgroundColor,
            radius = size.height / 2f,
            center = Offset(x = 0f, y = size.height / 2f),
        )
        // The dashed 1dp line runs along the vertical middle, joining the centres of the two edge
        // circles.
        drawLine(
            color = backgroundColor,
            start = Offset(x = 0f, y = size.height / 2f),
            end = Offset(x = size.width, y = size.height / 2f),
            pathEffect = pathEffect,
            strokeWidth = 1.dp.toPx(),
        )
        // Mirrors the left circle at x = size.width, so the divider looks the same at both card
        // edges.
        drawCircle(
            color = backgroundColor,
            radius = size.height / 2f,
            center = Offset(x = size.width, y = size.height / 2f),
        )
    }
}
