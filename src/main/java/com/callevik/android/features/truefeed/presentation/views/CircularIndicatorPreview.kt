/*
 * Shows the indicator dot in Android Studio previews, once selected and once unselected, each
 * inside the theme so its colours resolve.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class CircularIndicatorPreview {

    @Preview("Circle Indicator (Selected)")
    @Composable
    private fun CircleIndicatorSelected() {
        // Both previews pass the same theme argument, so they differ only in the selected flag.
        EBTheme(false) {
            CircularIndicator(selected = true)
        }
    }

    @Preview("Circle Indicator (Not selected)")
    @Composable
    private fun CircleIndicatorUnselected() {
        EBTheme(false) {
            CircularIndicator(selected = false)
        }
    }
}
