/*
 * Supplies the title and subtitle text colors for share menu entries, taken from the current
 * EBTheme palette.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getLightText
import com.callevik.android.theme.color.getTitleText

internal object ShareMenuEntryColors {
    /**
     * The getter is composable because it reads EBTheme.colors, so it must be called during
     * composition.
     */
    @get:Composable
    val titleColor: Color
        get() = EBTheme.colors.getTitleText()

    @get:Composable
    val subtitleColor: Color
        get() = EBTheme.colors.getLightText()
}
