/*
 * Shows ClickableFiveStars in light and dark themes, with both variant functions passing only
 * nightMode to one shared builder so the two previews stay identical apart from the palette.
 */
package com.callevik.android.ui.rating.fivestars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

class ClickableFiveStarsPreview {

    @Composable
    private fun PreviewFiveStarsComponentLight() {
        PreviewFiveStarsComponent(nightMode = false)
    }

    @Composable
    private fun PreviewFiveStarsComponentDark() {
        PreviewFiveStarsComponent(nightMode = true)
    }

    @Composable
    private fun PreviewFiveStarsComponent(nightMode: Boolean) {
        // Wrapping in EBTheme is what makes EBTheme.colors.background follow nightMode; since
        // background comes before padding, the Spacing.normal margin is filled with that colour
        // instead of staying transparent.
        EBTheme(nightMode) {
            // The initial rating keeps its default; clicks are ignored in the preview
            ClickableFiveStars(
                modifier = Modifier
                    .background(EBTheme.colors.background)
                    .padding(all = Spacing.normal),
                onRatingValueChanged = {},
            )
        }
    }
}
