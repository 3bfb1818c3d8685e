/*
 * Three private composables each wrap one shared preview lambda in the design-system theme it
 * reads colours from. Each one passes isSystemInDarkTheme() to the theme, so the preview follows
 * the host's night setting.
 */
package com.callevik.android.ui.image

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.EBTheme

class EBRemoteImagePreview {
    @Composable
    private fun PreviewEBRemoteImage() {
        // EBTheme names the flag nightMode, while MarmaladeTheme names it darkTheme, and both
        // receive the same system value.
        EBTheme(
            nightMode = isSystemInDarkTheme(),
            content = `ComposableSingletons$RemoteImageKt`.`lambda-1`,
        )
    }

    @Composable
    private fun PreviewMarmaladeImage() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
            content = `ComposableSingletons$RemoteImageKt`.`lambda-2`,
        )
    }

    @Composable
    private fun PreviewMarmaladeImageFallback() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
            content = `ComposableSingletons$RemoteImageKt`.`lambda-3`,
        )
    }
}
