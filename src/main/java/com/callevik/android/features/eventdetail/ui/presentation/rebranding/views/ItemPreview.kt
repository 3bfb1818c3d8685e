/*
 * Compose preview host that renders RebrandingItem inside MarmaladeTheme, with dark mode taken
 * from the current system setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.marmalade.MarmaladeTheme

class ItemPreview {
    @DayModePreviews
    @Composable
    private fun ShowItem() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingItem()
        }
    }
}
