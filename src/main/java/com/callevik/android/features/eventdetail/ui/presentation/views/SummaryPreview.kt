/*
 * Compose previews in the "summary" group render SummaryView in three states: Loading, Content
 * with a title, and Content without one. Each preview wraps the view in EBTheme and passes the
 * system dark-theme flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class SummaryPreview {

    @Preview(group = "summary")
    @Composable
    private fun LoadingState() {
        EBTheme(isSystemInDarkTheme()) {
            SummaryView(
                state = SummaryState.Loading
            )
        }
    }

    @Preview(group = "summary")
    @Composable
    private fun ShowContent() {
        EBTheme(isSystemInDarkTheme()) {
            // Only showTitle is set here, so the sample text, category, loading carousel and empty
            // video list all come from the SummaryUI defaults.
            SummaryView(
                state = SummaryState.Content(
                    content = SummaryUI(
                        showTitle = true
                    )
                ),
            )
        }
    }

    @Preview(group = "summary")
    @Composable
    private fun ShowContentNoTitle() {
        EBTheme(isSystemInDarkTheme()) {
            // Matches ShowContent except that showTitle is false.
            SummaryView(
                state = SummaryState.Content(
                    content = SummaryUI(
                        showTitle = false
                    )
                )
            )
        }
    }
}
