/*
 * Draws an event's bottom bar, with price text on the left and an action button on the right. Both
 * are driven by one ConversionBarState.ConversionBar value. ConversionBar builds an outer box and
 * an inner row, then passes the same state to the text column and the button. The text column
 * picks its wording from the pricing variant. The button picks a primary purchase button or a
 * secondary details button depending on whether pricing is NotAvailable, but both call
 * onPurchaseTicketsClicked.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.presentation.ConversionBarState
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.button.noElevation
import com.callevik.android.theme.color.getGrey200AndGrey850
import com.callevik.android.theme.color.getUi100AndUi200
import com.callevik.android.theme.color.getUi700
import com.callevik.android.theme.color.getUi900
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBCaptionText

@Composable
fun ConversionBar(state: ConversionBarState.ConversionBar) = Box(
    modifier = Modifier
        .background(EBTheme.colors.getGrey200AndGrey850())
        .fillMaxWidth()
        .wrapContentHeight(),
) {
    // Padding comes before background, so the xxSmall top gap is left uncovered and shows the
    // outer box's colour as a thin strip above the row.
    Row(
        modifier = Modifier
            .padding(top = Spacing.xxSmall)
            .background(EBTheme.colors.getUi100AndUi200())
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The text column uses weight(1f), so it fills whatever width the button leaves; the
        // button takes its own width, at least 190dp.
        ConversionBarText(bar = state)
        ConversionBarButton(bar = state)
    }
}

@Composable
private fun RowScope.ConversionBarText(bar: ConversionBarState.ConversionBar) = Column(
    modifier = Modifier
        .wrapContentHeight()
        .weight(1f)
        .padding(horizontal = Spacing.xLarge, vertical = Spacing.normal)
        .align(Alignment.CenterVertically),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The "from" label appears only for Starting prices; other Priced variants show the price
    // alone.
    if (bar.pricing is TicketingInfoUi.Priced.Starting) {
        EBBodySmallBoldText(
            text = stringResource(R.string.from),
            color = EBTheme.colors.getUi700(),
        )
    }
    // NotAvailable cases are matched as single objects by equality and the other cases by type.
    // Priced shows pricing.price unchanged, and only Priced text can be centred when
    // showPriceCentered is set; otherwise it starts at the left.
    EBBodyMediumBoldText(
        text = when (val pricing = bar.pricing) {
            TicketingInfoUi.NotAvailable.Unavailable ->
                stringResource(R.string.event_status_unavailable)

            TicketingInfoUi.NotAvailable.SoldOut ->
                stringResource(R.string.sold_out)

            TicketingInfoUi.NotAvailable.SalesEnded ->
                stringResource(R.string.event_status_sales_ended)

            is TicketingInfoUi.NotPriced.Free ->
                stringResource(R.string.free)

            is TicketingInfoUi.NotPriced.Donation ->
                stringResource(R.string.donation)

            is TicketingInfoUi.Priced ->
                pricing.price
        },
        modifier = Modifier.fillMaxWidth(),
        color = EBTheme.colors.getUi900(),
        textAlign = if (bar.showPriceCentered) TextAlign.Center else TextAlign.Start,
    )
    // Copying pricing into a local val lets Kotlin smart-cast it to Priced, which is needed to
    // read externallyTicketed; a property read through bar cannot always be smart-cast.
    val pricing = bar.pricing
    if (pricing is TicketingInfoUi.Priced && pricing.externallyTicketed) {
        EBCaptionText(
            text = stringResource(R.string.on_external_ticket),
            color = EBTheme.colors.getUi700(),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Every NotAvailable variant (Unavailable, SoldOut, SalesEnded) gets the details button. Free,
 * Donation and Priced all get the purchase button.
 */
@Composable
private fun ConversionBarButton(bar: ConversionBarState.ConversionBar) =
    if (bar.pricing is TicketingInfoUi.NotAvailable) {
        DisabledButton(bar = bar)
    } else {
        PurchaseButton(bar = bar)
    }

@Composable
private fun PurchaseButton(bar: ConversionBarState.ConversionBar) = EBButtonPrimary(
    text = if (bar.pricing is TicketingInfoUi.NotPriced.Donation) {
        stringResource(R.string.reserve_a_spot)
    } else {
        stringResource(R.string.get_tickets)
    },
    onButtonClicked = bar.onPurchaseTicketsClicked,
    modifier = Modifier
        .wrapContentHeight()
        .defaultMinSize(minWidth = 190.dp)
        .padding(vertical = Spacing.normal)
        .padding(end = Spacing.normal),
    elevation = ButtonDefaults.noElevation(),
)

// Shown when tickets can't be bought; still routes to the same click handler to open details.
@Composable
private fun DisabledButton(bar: ConversionBarState.ConversionBar) = EBButtonSecondary(
    text = stringResource(R.string.details),
    onButtonClicked = bar.onPurchaseTicketsClicked,
    modifier = Modifier
        .wrapContentSize()
        .defaultMinSize(minWidth = 190.dp)
        .padding(vertical = Spacing.normal)
        .padding(end = Spacing.normal),
)
