/*
 * Renders conversion bar previews inside the app theme, one bar state per method. Each method
 * wraps a single call to its matching preview function in EBTheme and passes the system dark mode
 * setting, so the methods share no state and can be called in any order.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

/**
 * These are member functions rather than top-level ones, so callers need an instance of this class
 * to invoke them.
 */
class Preview {
    @Composable
    fun ConversionBarPriceRange() {
        // Dark mode comes from the system setting read during composition rather than from a fixed
        // value.
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarPriceRangePreview()
        }
    }

    @Composable
    fun ConversionBarExternallyTicketed() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarExternallyTicketedPreview()
        }
    }

    @Composable
    fun ConversionBarStartingPriceExternallyTicketed() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarStartingPriceExternallyTicketedPreview()
        }
    }

    @Composable
    fun ConversionBarFreeTickets() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarFreeTicketsPreview()
        }
    }

    @Composable
    fun ConversionBarDonationTickets() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarDonationTicketsPreview()
        }
    }

    @Composable
    fun ConversionBarSoldOut() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarSoldOutPreview()
        }
    }

    @Composable
    fun ConversionBarUnavailable() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarUnavailablePreview()
        }
    }

    @Composable
    fun ConversionBarEnded() {
        EBTheme(isDarkMode = isSystemInDarkTheme()) {
            ConversionBarEndedPreview()
        }
    }
}
