/*
 * Renders an event ticket card, plus a shimmer placeholder to show while it loads. Both clip a
 * full-width column to rounded corners and follow the same structure: a 180dp image band, a padded
 * header block, the dashed divider from DashLineSpacer, then a footer row. The placeholder
 * therefore mirrors the real card's layout. DashLineSpacer converts its dash lengths with the
 * composable Dp.toPx helper, which reads the current density.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.loading
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText
import unnamed.EBHeadingSmallText

/**
 * Each Box here stands in for a piece of TicketInfo content. The image band uses
 * applyLoadingShimmer, while the text bars use loading().
 */
@Composable
fun LoadingTicketInfo(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Spacing.normal))
                .background(color = EBTheme.colors.background),
    ) {
        // Same 180dp height as the event image in TicketInfo.
        Box(
            modifier =
            Modifier
                .height(180.dp)
                .fillMaxWidth()
                .applyLoadingShimmer(PlaceholderStatus.LOADING),
        )
        Column(
            modifier = Modifier.padding(Spacing.normalLarge),
        ) {
            // A narrow bar at 20% of the width, sitting where the logo appears in the real card.
            Box(
                modifier = Modifier.height(Spacing.normal).fillMaxWidth(0.2f).loading(),
            )
            Spacer(modifier = Modifier.size(Spacing.normalLarge))
            Box(
                modifier = Modifier.height(Spacing.normal).fillMaxWidth().loading(),
            )
        }
        // The parent column's rounded clip cuts off the outer half of each end circle, so only the
        // inner halves show.
        DashLineSpacer(modifier = Modifier.fillMaxWidth())
        Row(
            modifier =
            Modifier.padding(Spacing.normalLarge),
        ) {
            Box(
                modifier = Modifier.height(Spacing.normal).fillMaxWidth().loading(),
            )
        }
    }
}

@Composable
fun TicketInfo(
    attendee: AttendeeUiModel,
    event: EventUiModel,
    ticketIndex: Int,
    numberOfTickets: Int,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Spacing.normal)

    // Box stacks its children, so the QR code added after the Column is drawn over the card
    // content rather than below it.
    Box(
        modifier = modifier.fillMaxWidth().clip(shape).background(color = MaterialTheme.colors.background),
    ) {
        Column {
            val imageUrl = event.imageUrl ?: ""
            EBRemoteImage(
                modifier = Modifier.height(180.dp).fillMaxWidth(),
                imageUrl = imageUrl,
                contentDescription = R.string.event_image_content_description,
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier =
                Modifier.padding(Spacing.normalLarge),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.callevik_logo),
                    contentDescription = null,
                    modifier = Modifier.height(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(EBTheme.colors.primaryBrand),
                )
                Spacer(modifier = Modifier.size(Spacing.normalLarge))
                EBHeadingSmallText(event.name)
            }
            DashLineSpacer(modifier = Modifier.fillMaxWidth())
            Row(
                modifier =
                Modifier.fillMaxWidth().padding(Spacing.normalLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    EBBodyMediumBoldText(attendee.displayName)
                    // The spacer and class line are emitted only when a ticket class name exists,
                    // so the name sits alone otherwise.
                    attendee.ticketClassName?.let {
                        Spacer(modifier = Modifier.size(Spacing.small))
                        EBBodySmallText(it)
                    }
                }
                Spacer(modifier = Modifier.size(Spacing.normalLarge))
                // ticketIndex is zero-based, so the first of three tickets passes 1 and 3 to the
                // format string.
                EBHeadingMediumText(
                    stringResource(
                        com.callevik.attendee.R.string.ticket_details_barcode_index_simplified,
                        ticketIndex + 1,
                        numberOfTickets,
                    ),
                    modifier = Modifier.padding(Spacing.xSmall),
                )
            }
        }

        // Online events get no QR code. For other events it is placed at the Box's default
        // top-start position, inset by padding, over the image band.
        if (!event.isOnlineEvent()) {
            QRCode(
                Modifier.padding(
                    top = Spacing.normalLarge,
                    start = Spacing.normalLarge,
                ).height(174.dp),
                qrCodeData = attendee.qrCode,
            )
        }
    }
}

// Dashed divider with a circle drawn at each end.
@Composable
private fun DashLineSpacer(modifier: Modifier) {
    // Computed outside the DrawScope, so these use the composable Dp.toPx helper. At density 2,
    // 4dp on and 4dp off gives an 8px dash followed by an 8px gap.
    val dashWidth = 4.dp.toPx()
    val space = 4.dp.toPx()
    val dash = PathEffect.dashPathEffect(floatArrayOf(dashWidth, space), 0f)
    val color = EBTheme.colors.onBackground

    Canvas(modifier = modifier.height(Spacing.intermediate)) {
        val halfHeight = size.height / 2.0f
        // The radius is half the canvas height, so the circle spans the full height, centred on
        // the left edge. Its left half lies outside the canvas and is hidden by the card's clip.
        drawCircle(color, halfHeight, Offset(0.0f, halfHeight))
        // Inside DrawScope, 1.dp.toPx() resolves to the scope's own Density member, not the
        // composable helper below.
        drawLine(
            color = color,
            start = Offset(0.0f, halfHeight),
            end = Offset(size.width, halfHeight),
            strokeWidth = 1.dp.toPx(),
            pathEffect = dash,
        )
        // Mirrors the first circle, centred on the right edge.
        drawCircle(color, halfHeight, Offset(size.width, halfHeight))
    }
}

/**
 * Reads LocalDensity, so it can only be called during composition. Inside with(...), the inner
 * toPx call resolves to Density's member function rather than this one, so there is no recursion.
 */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
