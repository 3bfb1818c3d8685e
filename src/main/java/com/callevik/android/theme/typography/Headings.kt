/*
 * Wraps the Material Text composable for extra-small headings, fixing the style to the theme's
 * headingXSmall typography and defaulting the color to the theme's title text color. Every other
 * argument passes straight through to Text.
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
import com.callevik.android.theme.color.titleText

/**
 * Callers can change color, decoration, alignment and line handling, but not the style. With the
 * default maxLines of Int.MAX_VALUE, Clip overflow never truncates unless a limit is given.
 */
@Composable
fun EBHeadingXSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The style is set here and is not a parameter, so every use keeps the same heading size.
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
        style = EBTheme.typography.headingXSmall
    )
}
