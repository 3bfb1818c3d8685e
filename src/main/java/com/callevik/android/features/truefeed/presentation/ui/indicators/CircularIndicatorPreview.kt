/*
 * Renders CircularIndicator once selected and once unselected, so the two states can be compared
 * side by side.
 */
package com.callevik.android.features.truefeed.presentation.ui.indicators

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class CircularIndicatorPreview {

    @Composable
    private fun CircleIndicatorSelected() {
        // EBTheme with darkTheme = false puts both states under the same non-dark theme.
        EBTheme(darkTheme = false) {
            CircularIndicator(isSelected = true)
        }
    }

    @Composable
    private fun CircleIndicatorUnselected() {
        EBTheme(darkTheme = false) {
            CircularIndicator(isSelected = false)
        }
    }
}
