/*
 * Holds composable functions, each of which renders one conversion-bar content view inside
 * EBTheme, with the dark-theme flag taken from the system setting. Each function calls only its
 * own view, so they share no state and can be called in any order.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class Preview {

    @Composable
    fun ConversionBarPriceRange() {
        // isSystemInDarkTheme is read at composition time, so the same function renders light or
        // dark depending on the device or host setting, not on a fixed argument.
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Price_Range()
        }
    }

    @Composable
    fun ConversionBarExternallyTicketed() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Externally_Ticketed()
        }
    }

    @Composable
    fun ConversionBarStartingPriceExternallyTicketed() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Starting_Price_Externally_Ticketed()
        }
    }

    @Composable
    fun ConversionBarFreeTickets() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Free_Tickets()
        }
    }

    @Composable
    fun ConversionBarDonationTickets() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Donation_Tickets()
        }
    }

    @Composable
    fun ConversionBarSoldOut() {
        EBTheme(isSystemInDarkTheme()) {
            // Follows the same pattern as the other functions: only the wrapped view changes.
            LegacyContentView_Conversion_Sold_Out()
        }
    }

    @Composable
    fun ConversionBarUnavailable() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Unavailable()
        }
    }

    @Composable
    fun ConversionBarEnded() {
        EBTheme(isSystemInDarkTheme()) {
            LegacyContentView_Conversion_Event_Ended()
        }
    }

    @Composable
    fun ConversionBarHidden() {
        EBTheme(isSystemInDarkTheme()) {
            // Even the hidden case is still wrapped in EBTheme, so whatever the view draws gets
            // the same theming.
            LegacyContentView_Conversion_Hidden()
        }
    }
}
