/*
 * Renders caption text in the theme's bold caption style by passing every parameter straight
 * through to Material Text.
 */
package com.callevik.android.theme.typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText

/**
 * Color defaults to the theme's body text color, and the style is always captionBold with no way
 * for callers to change it. With the default maxLines of Int.MAX_VALUE and Clip overflow, text
 * wraps without limit unless the caller sets a bound.
 */
@Composable
fun EBCaptionBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = EBTheme.typography.captionBold
    )
}
