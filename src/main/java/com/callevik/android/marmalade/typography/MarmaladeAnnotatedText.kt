/*
 * Draws span-styled text in the Body small type style with the Material 3 Text.
 */
package com.callevik.android.marmalade.typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * Body small text with spans (e.g. a name set in another weight inside a sentence).
 */
@Composable
fun MarmaladeBodySmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Colour and alignment go into a copy of the style because this overload has no separate
    // parameters for them. A null alignment becomes TextAlign.Unspecified in that copy.
    Text(
        text = text,
        modifier = modifier,
        style = MarmaladeTypography.Body.small.copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
        overflow = overflow,
        maxLines = maxLines,
    )
}
