package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callevik.android.marmalade.MarmaladeTheme

// The FAQ card is a fixed 244dp square with large padding: below the question about 164dp are
// left for the answer. Text grows with the font scale while the card does not, so the number of
// answer lines (and characters) that fit shrinks as the font scale grows.
private val FAQ_ANSWER_HEIGHT = 164.dp
private val FAQ_ANSWER_LINE_HEIGHT = 20.sp
private const val FAQ_ANSWER_CHARS_PER_LINE = 28

/** Answer lines that fit the card when the whole answer fits. */
internal fun getMaxAllowedLinesWithoutOverflow(density: Density): Int = with(density) {
    (FAQ_ANSWER_HEIGHT.toPx() / FAQ_ANSWER_LINE_HEIGHT.toPx()).toInt().coerceAtLeast(1)
}

/** Answer lines when the answer is cut short: one line less, to make room for "read more". */
internal fun getMaxAllowedLinesInOverflow(density: Density): Int =
    (getMaxAllowedLinesWithoutOverflow(density) - 1).coerceAtLeast(1)

/** The longest answer (in characters) that still fits the card at this font scale. */
internal fun getMaxAllowedChars(density: Density): Int =
    getMaxAllowedLinesWithoutOverflow(density) * (FAQ_ANSWER_CHARS_PER_LINE / density.fontScale).toInt()

/** The caret of an expandable FAQ row; the caller rotates it when the row opens. */
@Composable
internal fun CaretDownIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        tint = MarmaladeTheme.semanticColors.core.foreground.base,
    )
}
