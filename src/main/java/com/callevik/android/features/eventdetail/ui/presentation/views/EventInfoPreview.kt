package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import com.callevik.android.theme.EBTheme

/**
 * Compose previews of the event info loading and content states, each wrapped in EBTheme following
 * the system dark mode setting.
 */
class EventInfoPreview {

    @PreviewScreens
    @PreviewLanguages
    @Composable
    fun EventInfoLoadingPreview() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            EventInfoLoadingState()
        }
    }

    @PreviewScreens
    @PreviewLanguages
    @Composable
    fun EventInfoContentPreview() {
        EBTheme(darkTheme = isSystemInDarkTheme()) {
            // Only the first PublicEventPreviewParams value is previewed; any later parameter sets
            // are ignored here.
            EventInfoPreviewScreen(state = PublicEventPreviewParams().values.first())
        }
    }

}
