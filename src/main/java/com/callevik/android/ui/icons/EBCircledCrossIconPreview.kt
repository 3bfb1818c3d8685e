/*
 * Shows EBCircledCrossIcon in the Compose preview pane, once in light mode and once in dark mode.
 * Both annotated previews call one shared body with a different night-mode flag.
 */
package com.callevik.android.ui.icons

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class EBCircledCrossIconPreview {

    @Preview(
        name = "icon shows in light mode",
        showBackground = true
    )
    @Composable
    fun PreviewEBCircledCrossIconLight() {
        PreviewEBCircledCrossIcon(nightMode = false)
    }

    /**
     * uiMode sets the preview's night configuration, while the flag passed below tells EBTheme
     * which palette to use, so the two must agree.
     */
    @Preview(
        name = "icon shows in dark mode",
        showBackground = true,
        uiMode = UI_MODE_NIGHT_YES
    )
    @Composable
    fun PreviewEBCircledCrossIconDark() {
        PreviewEBCircledCrossIcon(nightMode = true)
    }

    /**
     * Shared body for both previews; nightMode is passed to EBTheme.
     */
    @Composable
    fun PreviewEBCircledCrossIcon(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            EBCircledCrossIcon()
        }
    }
}
