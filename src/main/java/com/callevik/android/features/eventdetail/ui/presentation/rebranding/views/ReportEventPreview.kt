/*
 * Provides one Compose preview that renders within MarmaladeTheme for display in the IDE's preview
 * pane.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class ReportEventPreview {

    @Preview
    @Composable
    private fun LoadingState() {
        // Dark mode follows the system setting.
        MarmaladeTheme(isSystemInDarkTheme()) {

        }
    }
}
