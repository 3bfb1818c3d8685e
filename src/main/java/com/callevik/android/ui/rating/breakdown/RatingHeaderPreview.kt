/*
 * Renders RatingHeader inside EBTheme as a light and a dark variant, both delegating to one shared
 * function that differs only in the nightMode flag.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

class RatingHeaderPreview {

    @Composable
    private fun PreviewRatingHeaderLight() {
        PreviewRatingHeader(nightMode = false)
    }

    @Composable
    private fun PreviewRatingHeaderDark() {
        PreviewRatingHeader(nightMode = true)
    }

    @Composable
    private fun PreviewRatingHeader(nightMode: Boolean) {
        // EBTheme must enclose the call so EBTheme.colors.background resolves against the palette
        // picked by nightMode; applying background before padding colours the padded margin too.
        EBTheme(nightMode) {
            RatingHeader(
                modifier = Modifier
                    .background(EBTheme.colors.background)
                    .padding(all = Spacing.normal),
            )
        }
    }
}
