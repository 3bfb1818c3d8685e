/*
 * Renders TicketSelection in its loading state and in a content state with a short and a long
 * description, each inside EbPreviewTheme. These functions are internal rather than private, so
 * code elsewhere in the module can call them.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import java.math.BigDecimal

@Composable
@Preview
@PreviewLightDark
internal fun PreviewTicketSelectionLoading() = EbPreviewTheme {
    TicketSelection(
        state = TicketSelectionState.Loading,
    )
}

@Composable
@Preview(name = "Long Description")
@PreviewLightDark
internal fun PreviewTicketSelectionLongDescription() = EbPreviewTheme {
    // BigDecimal(12.5) is built from a Double; 12.5 has an exact binary form, so the resulting
    // price is exactly 12.5 with no rounding digits.
    TicketSelection(
        state = TicketSelectionState.Content(
            title = "Example Ticket",
            description = Description.HasDescription("Short Description"),
            fullDescription = Description.HasDescription("Long Description"),
            maxTicketQuantity = 100,
            currency = "USD",
            price = BigDecimal(12.5),
        ),
    )
}
