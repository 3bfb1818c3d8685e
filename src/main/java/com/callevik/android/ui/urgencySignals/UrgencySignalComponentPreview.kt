/*
 * Renders each urgency signal variant inside EBTheme so its look can be checked on its own. New
 * and Popular go through UrgencySignalCategoryComponent, and the three message variants go through
 * UrgencySignalMessageComponent. Every function takes its dark or light mode from the current
 * system setting.
 */
package com.callevik.android.ui.urgencySignals

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI

class UrgencySignalComponentPreview {
    @Composable
    private fun PreviewUrgencySignalNew() {
        // isSystemInDarkTheme is read on each composition, so the same function shows either
        // palette.
        EBTheme(isSystemInDarkTheme()) {
            // The empty onClick makes taps do nothing here.
            UrgencySignalCategoryComponent(
                urgencySignal = UrgencySignalUI.Category.New,
                onClick = {}
            )
        }
    }

    @Composable
    private fun PreviewUrgencySignalPopular() {
        EBTheme(isSystemInDarkTheme()) {
            UrgencySignalCategoryComponent(
                urgencySignal = UrgencySignalUI.Category.Popular,
                onClick = {}
            )
        }
    }

    @Composable
    private fun PreviewUrgencySignalSalesEndSoon() {
        EBTheme(isSystemInDarkTheme()) {
            // The message variants are built with their default arguments, so what they show comes
            // from those defaults.
            UrgencySignalMessageComponent(
                urgencySignal = UrgencySignalUI.Message.SalesEndSoon()
            )
        }
    }

    @Composable
    private fun PreviewUrgencySignalFewTicketsLeft() {
        EBTheme(isSystemInDarkTheme()) {
            UrgencySignalMessageComponent(
                urgencySignal = UrgencySignalUI.Message.FewTickets()
            )
        }
    }

    @Composable
    private fun PreviewUrgencySignalGoingFast() {
        EBTheme(isSystemInDarkTheme()) {
            UrgencySignalMessageComponent(
                urgencySignal = UrgencySignalUI.Message.GoingFast()
            )
        }
    }
}
