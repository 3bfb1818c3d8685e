/*
 * Compose preview host that renders RebrandingBottomsheet inside MarmaladeTheme, passing the
 * current system dark-mode flag so the preview follows that setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.marmalade.MarmaladeTheme

class BottomSheetPreview {
    @DayModePreviews
    @Composable
    private fun ShowBottomSheet() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingBottomsheet()
        }
    }
}
