/*
 * Shows SummaryScreen in Android Studio previews for each SummaryViewState: loading, content in
 * the default and dark theme, and a connectivity error. Both content previews use one helper, so
 * they show the same model.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class SummaryScreenPreview {
    @Preview(showBackground = true, name = "SummaryScreen-Loading")
    @Composable
    fun SummaryScreenLoading() {
        SummaryScreen(SummaryViewState.Loading)
    }

    @Preview(showBackground = true, name = "SummaryScreen-Content")
    @Composable
    fun SummaryScreenContent() {
        SummaryScreen(getSummaryContent())
    }

    @Preview(showBackground = true, name = "SummaryScreen-Content-Dark")
    @Composable
    fun SummaryScreenContentDarkMode() {
        // Only this preview wraps the screen in EBTheme, with darkTheme set to true.
        EBTheme(darkTheme = true) {
            SummaryScreen(getSummaryContent())
        }
    }

    @Preview(showBackground = true, name = "SummaryScreen-Error")
    @Composable
    fun SummaryScreenError() {
        SummaryScreen(SummaryViewState.Error(SummaryUiError(error = SummaryErrors.ConnectivityError)))
    }

    /**
     * The empty description shows the content layout without sample text.
     */
    private fun getSummaryContent() = SummaryViewState.Content(SummaryUiModel(description = ""))
}
