/*
 * Renders NoLocationState as two tooling previews, light and dark. Each passes its own nightMode
 * flag to one shared helper, which wraps the state in EBTheme.
 */
package com.callevik.android.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

// region Preview

class Preview {
    @Composable
    @androidx.compose.ui.tooling.preview.Preview(name = "preview:no_location_state_light:drawable_and_text")
    fun PreviewNoLocationStateLight() {
        PreviewNoLocationStateScreen(nightMode = false)
    }

    /**
     * The night preview sets its uiMode to night and also passes nightMode true, so the preview
     * configuration and the theme flag match.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview(name = "no_location_state_dark:drawable_and_text", uiMode = Configuration.UI_MODE_NIGHT_YES)
    fun PreviewNoLocationStateDark() {
        PreviewNoLocationStateScreen(nightMode = true)
    }

    @Composable
    fun PreviewNoLocationStateScreen(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // The empty listener means any call the state makes to it has no effect in the
            // preview.
            NoLocationState(listener = {})
        }
    }
}

// endregion
