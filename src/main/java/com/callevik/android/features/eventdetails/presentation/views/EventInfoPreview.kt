/*
 * Compose preview functions for the event info section. Each renders inside EBTheme, following the
 * system dark-theme setting. One previews EventInfoLoading and the other previews MapContent.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class EventInfoPreview {
    @Preview
    @Composable
    fun EventInfoLoadingPreview() {
        EBTheme(isSystemInDarkTheme()) {
            EventInfoLoading("Agenda")
        }
    }

    @Preview
    @Composable
    fun EventInfoContentPreview() {
        EBTheme(isSystemInDarkTheme()) {
            MapContent("San Francisco")
        }
    }
}
