/*
 * Compose previews render SummaryScreen in its error, loading and content states, with the error
 * and content previews drawn in both light and dark themes.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.theme.EBTheme

class SummaryScreenPreview {

    @PreviewLightDark
    @Composable
    fun SummaryScreenError() {
        SummaryScreen(
            viewState = SummaryViewState.Error(SummaryUiError(error = SummaryErrors.ConnectivityError)),
        )
    }

    @Preview
    @Composable
    fun SummaryScreenLoading() {
        SummaryScreen(
            viewState = SummaryViewState.Loading,
        )
    }

    @PreviewLightDark
    @Composable
    fun SummaryScreenContent() {
        // The content shown here comes from the default model: no carousel media, no videos and an
        // empty description.
        SummaryScreen(
            viewState = summaryContent,
        )
    }

    @Composable
    fun SummaryScreenContentDarkMode() {
        // Gets the dark look by wrapping the screen in EBTheme with nightMode on, not through a
        // preview annotation.
        EBTheme(
            nightMode = true
        ) {
            SummaryScreen(
                viewState = summaryContent,
            )
        }
    }

    // Builds a fresh content state on every access
    private val summaryContent: SummaryViewState.Content
        get() = SummaryViewState.Content(
            SummaryUiModel(),
        )
}
