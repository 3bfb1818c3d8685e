/*
 * Renders NightlifeBanner with a fixed sample state in two tooling previews, light and dark. Each
 * private preview function passes its own nightMode flag to one private helper, which wraps the
 * banner in EBTheme.
 */
package com.callevik.android.ui.banner

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.language.core.color.Color
import com.callevik.android.theme.EBTheme

// region Preview

class NightlifeBannerPreview {
    @Preview(name = "nightlife_banner_light:drawable_and_text")
    @Composable
    private fun PreviewPreviewNightlifeBannerLight() {
        PreviewNightlifeBanner(nightMode = false)
    }

    /**
     * The uiMode is set to night here as well as nightMode true being passed below, so the preview
     * configuration and the theme flag agree.
     */
    @Preview(
        name = "nightlife_banner_dark:drawable_and_text",
        uiMode = Configuration.UI_MODE_NIGHT_YES
    )
    @Composable
    private fun PreviewPreviewNightlifeBannerDark() {
        PreviewNightlifeBanner(nightMode = true)
    }

    @Composable
    private fun PreviewNightlifeBanner(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // The banner gets sample data: a title, blank subtitle, button text and image URL, and
            // its colors as hex strings wrapped in Color.Hex. Its onClick is an empty lambda, so a
            // click does nothing.
            NightlifeBanner(
                state = NightlifeBannerState(
                    title = "No Tv and No beer make Homer go crazy",
                    subtitle = "",
                    buttonText = "",
                    buttonBackgroundColor = Color.Hex("#FADE7C"),
                    descriptionColor = Color.Hex("#BD3A20"),
                    buttonTextColor = Color.Hex("F05537"),
                    backgroundColor = Color.Hex("#FFFFFF"),
                    imageUrl = ""
                ),
                onClick = { }
            )
        }
    }
}

// endregion
