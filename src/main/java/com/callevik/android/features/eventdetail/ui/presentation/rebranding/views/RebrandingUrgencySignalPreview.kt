/*
 * Holds one Compose preview that renders inside MarmaladeTheme for the IDE preview pane.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class RebrandingUrgencySignalPreview {

    /**
     * Preview tooling finds annotated composables even when they are private, so this needs no
     * wider visibility.
     */
    @Preview
    @Composable
    private fun PreviewUrgencySignalJustAdded() {
        MarmaladeTheme(isSystemInDarkTheme()) {

        }
    }
}
