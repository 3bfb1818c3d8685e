/*
 * Supplies share menu entry title and subtitle colours from the current EBTheme palette.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.lightText
import com.callevik.android.theme.color.titleText

internal object ShareMenuEntryColors {
    val titleColor: Color
        @Composable
        get() = EBTheme.colors.titleText
    val subtitleColor: Color
        @Composable
        get() = EBTheme.colors.lightText
}
