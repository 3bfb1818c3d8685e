/*
 * Renders the conversion bar in the IDE preview pane, once per ConversionBarState variant, so each
 * look can be checked without running the app. Every function wraps ConversionBar in EBTheme,
 * passes a full-width modifier and a no-op click handler, and differs only in the state it
 * supplies. The functions share no state and can render in any order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme

/**
 * Because this class is itself named Preview, the tooling annotation below is written fully
 * qualified; the bare name inside the class would resolve to the class, not the annotation.
 */
class Preview {

    /**
     * Price states take already formatted text, so the symbol and decimals shown come straight
     * from these literals, here a range from US$10.00 to US$30.00.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarPriceRange() {
        // darkTheme follows the device or preview setting, so switching the preview to night mode
        // shows the dark palette without a separate function.
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.PriceRange(
                    lowest = "US$10.00", highest = "US$30.00"
                ),
                onClick = { }
            )
        }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarExternallyTicketed() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.ExternallyTicketed,
                onClick = { }
            )
        }
    }

    /**
     * Unlike the plain externally ticketed state, this variant carries one starting price string,
     * here €16.00.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarStartingPriceExternallyTicketed() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.ExternallyTicketedStartingPrice("€16.00"),
                onClick = { }
            )
        }
    }

    /**
     * The Free state takes its button label as a parameter; the lowercase "register" is passed as
     * is.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarFreeTickets() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.Free(buttonText = "register"),
                onClick = { }
            )
        }
    }

    /**
     * Donation, SoldOut, TicketsUnavailable, Ended and Hidden carry no data, so these previews
     * differ only in the object passed.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarDonationTickets() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.Donation,
                onClick = { }
            )
        }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarSoldOut() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.SoldOut,
                onClick = { }
            )
        }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarUnavailable() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.TicketsUnavailable,
                onClick = { }
            )
        }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarEnded() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.Ended,
                onClick = { }
            )
        }
    }

    /**
     * What Hidden draws is decided inside ConversionBar; this preview only supplies the state.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ConversionBarHidden() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            ConversionBar(
                modifier = Modifier.fillMaxWidth(),
                conversionBarState = ConversionBarState.Hidden,
                onClick = { }
            )
        }
    }
}
