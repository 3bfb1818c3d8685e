/*
 * Chip style for the unselected state: a border and label in the theme's control colour over its
 * background colour. Each value is a lambda, so the colours are read from EBTheme when invoked.
 */
package com.callevik.android.ui.chip

import androidx.compose.foundation.BorderStroke
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.dimension.Spacing

object BorderedChipStyle : ChipStyle(
    unselectedBorderStroke = { BorderStroke(width = Spacing.xxxSmall, color = EBTheme.colors.control) },
    unselectedLabelColor = { EBTheme.colors.control },
    unselectedContainerColor = { EBTheme.colors.background }
)
