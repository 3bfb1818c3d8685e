/*
 * Two composables wrap Material Text in the badge text style and differ only in whether that style
 * is made bold. Each passes every parameter straight through to Text, so callers get standard Text
 * behaviour with these defaults: the theme's base foreground color, clipped overflow, soft
 * wrapping and no line limit.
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

/**
 * With softWrap true and maxLines at Int.MAX_VALUE, text wraps onto as many lines as it needs
 * unless the caller sets a limit.
 */
@Composable
fun MarmaladeBadgeMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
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
        style = MarmaladeTypography.Badge.medium
    )
}

@Composable
fun MarmaladeBadgeMediumBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // Matches MarmaladeBadgeMedium except that the medium badge style goes through bold(), so any
    // parameter change should be made in both functions.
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
        style = MarmaladeTypography.Badge.medium.bold()
    )
}
