/*
 * Renders Stars in the IDE preview pane under light and dark EBTheme. Both @Preview functions
 * delegate to one composable with a night-mode flag. That composable fills two icon slots: an
 * outlined star for the background layer and a filled star for the foreground layer.
 */
package com.callevik.android.ui.rating.star

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

internal class StarsPreview {

    @Preview(name = "Light Mode", showBackground = true)
    @Composable
    private fun PreviewStarsLight() {
        PreviewStars(false)
    }

    @Preview(name = "Dark Mode", showBackground = true)
    @Composable
    private fun PreviewStarsDark() {
        PreviewStars(true)
    }

    /**
     * The foreground tint is the fixed Color.Yellow rather than a theme color, so the filled stars
     * look the same in both modes, while the outlined icons take their default tint.
     */
    @Composable
    private fun PreviewStars(nightMode: Boolean) {
        EBTheme(nightMode) {
            // The sample asks for a rating of 3f out of 5 stars, with a plain Modifier on the
            // container and on each icon.
            Stars(
                modifier = Modifier,
                backgroundStars = {
                    Icon(
                        modifier = Modifier,
                        imageVector = Icons.Outlined.Star,
                        contentDescription = "Empty Star",
                    )
                },
                foregroundStars = {
                    Icon(
                        modifier = Modifier,
                        imageVector = Icons.Filled.Star,
                        contentDescription = "Star",
                        tint = Color.Yellow,
                    )
                },
                rating = 3f,
                stars = 5,
            )
        }
    }
}
