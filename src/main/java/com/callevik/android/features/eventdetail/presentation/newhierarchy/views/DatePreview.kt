/*
 * Renders NewHierarchyDate in its two states, loading and content. Each preview wraps the view in
 * EBTheme and passes the system dark-mode flag, so the preview follows the current system theme.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class DatePreview {
    @Preview
    @Composable
    private fun LoadingState() {
        EBTheme(isDarkTheme = isSystemInDarkTheme()) {
            NewHierarchyDate(
                dateState = DateState.Loading
            )
        }
    }

    @Preview
    @Composable
    private fun ContentState() {
        EBTheme(isDarkTheme = isSystemInDarkTheme()) {
            // Content() is built with no argument, so the view shows the default date string
            // declared in DateState.Content.
            NewHierarchyDate(
                dateState = DateState.Content()
            )
        }
    }
}
