/*
 * Groups three Compose previews, each wrapped in MarmaladeTheme with dark mode tracking the system
 * setting, so they render alike in the IDE.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class SummaryPreview {

    @Preview
    @Composable
    private fun LoadingState() {
        MarmaladeTheme(isSystemInDarkTheme()) {

        }
    }

    @Composable
    @Preview
    private fun ShowShortSummary() {
        MarmaladeTheme(isSystemInDarkTheme()) {

        }
    }

    @Preview
    @Composable
    private fun ShowLongSummary() {
        MarmaladeTheme(isSystemInDarkTheme()) {

        }
    }
}
