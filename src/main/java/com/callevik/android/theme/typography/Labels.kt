package com.callevik.android.theme.typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText

/**
 * A short label (a button's glyph or word) in the theme's bold body style and body text colour.
 */
@Composable
fun EBLabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = EBTheme.colors.bodyText,
        style = EBTheme.typography.bodyMediumBold,
    )
}
