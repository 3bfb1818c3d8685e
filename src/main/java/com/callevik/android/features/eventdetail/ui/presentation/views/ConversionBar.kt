/*
 * Renders the event detail conversion bar: a full-width row with a top separator line, an optional
 * price text block and a call-to-action button, all chosen from the pricing in a
 * ConversionBarState.ConversionBar. ConversionBar checks the pricing and decides whether the text
 * column is shown, then ConversionBarButton picks either the primary purchase button or the
 * secondary details button. The private lambdas build sample bars for ranged, starting, free,
 * donation and sold-out pricing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.button.noElevation
import com.callevik.android.theme.color.grey200AndGrey850
import com.callevik.android.theme.color.ui100AndUi200
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui900
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

/**
 * Each sample passes only ticketingInfo, plus onGetTickets for priced cases, so the other bar
 * values come from ConversionBarState.ConversionBar's defaults.
 */
private val lambda1: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Ranged(priceRange = "$15 - $25", hasDiscount = false),
                onGetTickets = {}
            )
    )
}

private val lambda2: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Ranged(priceRange = "$15 - $25", hasDiscount = true),
                onGetTickets = {}
            )
    )
}

private val lambda3: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Starting(price = "$15", hasDiscount = true),
                onGetTickets = {}
            )
    )
}

private val lambda4: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotPriced.Free
            )
    )
}

private val lambda5: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotPriced.Donation
            )
    )
}

private val lambda6: @Composable () -> Unit = {
    ConversionBar(
        state =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut
            )
    )
}

@Composable
fun ConversionBar(state: ConversionBarState.ConversionBar) {
    // Read here, outside drawBehind, because the draw lambda is not a composable scope and cannot
    // access EBTheme.
    val separatorColor = EBTheme.colors.grey200AndGrey850

    // Modifier order matters: background paints first and drawBehind then draws over it, so the
    // separator stays visible. Because padding comes later, the line spans the full width and
    // ignores the horizontal inset.
    Row(
        modifier = Modifier
            .background(color = EBTheme.colors.ui100AndUi200)
            .drawBehind {
                // Draws a top border from (0, 0) to (width, 0) with Spacing.xxSmall, converted to
                // pixels, as its thickness.
                drawLine(
                    color = separatorColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = Spacing.xxSmall.toPx()
                )
            }
            .fillMaxWidth()
            .padding(horizontal = Spacing.normal)
            .wrapContentHeight()
    ) {
        // Hidden pricing drops the text column, and PurchaseButton then switches to fillMaxWidth,
        // so the button takes over the row.
        if (state.pricing !is TicketingInfoUi.NotPriced.Hidden) {
            ConversionBarText(state)
        }
        ConversionBarButton(state)
    }
}

@Composable
private fun RowScope.ConversionBarText(bar: ConversionBarState.ConversionBar) {
    // weight(1f) makes the column take whatever width the button leaves. The start padding adds to
    // the row's own horizontal padding.
    val modifier = Modifier
        .wrapContentHeight()
        .weight(1f)
        .padding(start = Spacing.normal)
        .align(Alignment.CenterVertically)

    Column(modifier = modifier) {
        // The "from" label appears only for Starting prices, so a starting price of "$15" reads as
        // "from $15". Ranged prices get no label.
        if (bar.pricing is TicketingInfoUi.Priced.Starting) {
            EBBodySmallBoldText(
                text = stringResource(id = R.string.from),
                color = EBTheme.colors.ui700
            )
        }

        // Every pricing case maps to a string resource except Priced, which shows its own price
        // text. The Hidden branch gives an empty string, but ConversionBar skips this column for
        // Hidden.
        EBBodyMediumBoldText(
            text = when (bar.pricing) {
                TicketingInfoUi.NotAvailable.SoldOut -> stringResource(id = R.string.sold_out)
                TicketingInfoUi.NotAvailable.Unavailable -> stringResource(id = R.string.event_status_unavailable)
                TicketingInfoUi.NotAvailable.SalesEnded -> stringResource(id = R.string.event_status_sales_ended)
                TicketingInfoUi.NotPriced.Free -> stringResource(id = R.string.free)
                TicketingInfoUi.NotPriced.Donation -> stringResource(id = R.string.donation)
                TicketingInfoUi.NotPriced.Hidden -> ""
                is TicketingInfoUi.Priced -> bar.pricing.price
            },
            modifier = Modifier.fillMaxWidth(),
            color = EBTheme.colors.ui900,
            textAlign = if (bar.showPriceCentered) TextAlign.Center else TextAlign.Start
        )

        // The external-ticketing caption is shown only for priced events. The smart cast to Priced
        // in the first check makes externallyTicketed readable in the second.
        if (bar.pricing is TicketingInfoUi.Priced && bar.pricing.externallyTicketed) {
            EBCaptionText(
                text = stringResource(id = R.string.on_external_ticket),
                color = EBTheme.colors.ui700,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
private fun ConversionBarButton(bar: ConversionBarState.ConversionBar) {
    // All NotAvailable states (sold out, unavailable, sales ended) get the secondary details
    // button. Every other state gets the purchase button.
    if (bar.pricing is TicketingInfoUi.NotAvailable) {
        DisabledButton(bar)
    } else {
        PurchaseButton(bar)
    }
}

@Composable
private fun PurchaseButton(bar: ConversionBarState.ConversionBar) {
    EBButtonPrimary(
        text = if (bar.pricing is TicketingInfoUi.NotPriced.Donation) {
            stringResource(R.string.reserve_a_spot)
        } else {
            stringResource(R.string.get_tickets)
        },
        onClick = bar.onPurchaseTicketsClicked,
        modifier = if (bar.pricing is TicketingInfoUi.NotPriced.Hidden) {
            Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.normal)
        } else {
            Modifier
                .wrapContentHeight()
                .defaultMinSize(minWidth = 190.dp)
                .padding(vertical = Spacing.normal)
        },
        elevation = ButtonDefaults.noElevation()
    )
}

@Composable
private fun DisabledButton(bar: ConversionBarState.ConversionBar) {
    // The details button still fires onPurchaseTicketsClicked, so the same callback handles
    // unavailable events. The extra end padding is applied after the vertical padding and insets
    // it from the row edge.
    EBButtonSecondary(
        text = stringResource(R.string.details),
        onClick = bar.onPurchaseTicketsClicked,
        modifier = Modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 190.dp)
            .padding(vertical = Spacing.normal)
            .padding(end = Spacing.normal)
    )
}
