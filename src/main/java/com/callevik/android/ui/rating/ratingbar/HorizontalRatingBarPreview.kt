/*
 * Renders HorizontalRatingBar in the IDE preview pane in light and dark appearance. Each @Preview
 * entry point passes only a night-mode flag to one shared composable, which wraps the bar in
 * EBTheme so that theme colors apply.
 */
package com.callevik.android.ui.rating.ratingbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

internal class HorizontalRatingBarPreview {

    @Preview(name = "Light Mode", showBackground = true)
    @Composable
    private fun PreviewHorizontalRatingBarLight() {
        PreviewHorizontalRatingBar(false)
    }

    @Preview(name = "Dark Mode", showBackground = true)
    @Composable
    private fun PreviewHorizontalRatingBarDark() {
        PreviewHorizontalRatingBar(true)
    }

    @Composable
    private fun PreviewHorizontalRatingBar(
        nightMode: Boolean,
    ) {
        EBTheme(nightMode) {
            // The sample passes starNumber as the text "3" and progress as 0.3f. The background is
            // read from EBTheme.colors inside the theme block, so it follows nightMode.
            HorizontalRatingBar(
                modifier = Modifier
                    .background(EBTheme.colors.background)
                    .padding(Spacing.small),
                starNumber = "3",
                progress = 0.3f,
            )
        }
    }
}
