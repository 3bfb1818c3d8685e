/*
 * Shows a string in the theme's caption text style through the Material Text composable. Every
 * other argument is passed on unchanged, so callers control color, alignment, decoration, wrapping
 * and line limits while the style stays fixed.
 */
package com.callevik.android.marmalade.typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText

/**
 * By default the text uses the body text color, wraps freely with no line limit, and clips any
 * overflow rather than ending it with an ellipsis.
 */
@Composable
fun MarmaladeCaption(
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
        style = MarmaladeTheme.typography.caption,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
