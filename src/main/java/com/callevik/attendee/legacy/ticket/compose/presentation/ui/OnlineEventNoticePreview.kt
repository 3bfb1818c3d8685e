/*
 * Declares two preview functions, and each one wraps its content in EBTheme with the dark theme
 * turned off.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class OnlineEventNoticePreview {

    @Preview
    @Composable
    fun OnlineEventWithoutInfo() {
        EBTheme(isSystemInDarkTheme = false) {
        }
    }

    @Preview
    @Composable
    fun OnlineEventWithInfo() {
        EBTheme(isSystemInDarkTheme = false) {
        }
    }
}
