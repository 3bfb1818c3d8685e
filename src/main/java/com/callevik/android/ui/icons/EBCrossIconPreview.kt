/*
 * Shows EBCrossIcon in light and dark previews, both routed through one shared body that wraps it
 * in EBTheme.
 */
package com.callevik.android.ui.icons

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class EBCrossIconPreview {

    @Preview(
        name = "icon shows in light mode",
        showBackground = true
    )
    @Composable
    fun PreviewEBCrossIconLight() {
        PreviewEBCrossIcon(nightMode = false)
    }

    @Preview(
        name = "icon shows in dark mode",
        showBackground = true,
        uiMode = UI_MODE_NIGHT_YES
    )
    @Composable
    fun PreviewEBCrossIconDark() {
        PreviewEBCrossIcon(nightMode = true)
    }

    @Composable
    fun PreviewEBCrossIcon(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // The empty onClick means the preview only draws the icon, and clicking it does
            // nothing.
            EBCrossIcon(onClick = {})
        }
    }
}
