package com.callevik.android.marmalade.button

import androidx.compose.material.ButtonColors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.callevik.android.marmalade.MarmaladeTheme

/**
 * The colours of a Marmalade button, from the current semantic colours: background, content and
 * border, each faded to the disabled alpha when the button is disabled.
 */
sealed class MarmaladeButtonStyle : ButtonColors {
    @Composable
    protected abstract fun background(): Color

    @Composable
    protected abstract fun content(): Color

    @Composable
    protected abstract fun border(): Color

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = rememberUpdatedState(background().orDisabled(enabled))

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> = rememberUpdatedState(content().orDisabled(enabled))

    @Composable
    fun borderColor(enabled: Boolean): State<Color> = rememberUpdatedState(border().orDisabled(enabled))

    @Composable
    private fun Color.orDisabled(enabled: Boolean) = if (enabled) this else copy(alpha = alpha * ContentAlpha.disabled)

    /** Filled with the action colour. */
    object Primary : MarmaladeButtonStyle() {
        @Composable
        override fun background() = MarmaladeTheme.semanticColors.core.action.base

        @Composable
        override fun content() = MarmaladeTheme.semanticColors.core.action.content

        @Composable
        override fun border() = MarmaladeTheme.semanticColors.core.action.base
    }

    /** Outlined: the raised background with a strong border. */
    object Secondary : MarmaladeButtonStyle() {
        @Composable
        override fun background() = MarmaladeTheme.semanticColors.core.background.raised

        @Composable
        override fun content() = MarmaladeTheme.semanticColors.core.foreground.base

        @Composable
        override fun border() = MarmaladeTheme.semanticColors.core.border.strong
    }

    /** Text only: no fill and no visible border. */
    object Ghost : MarmaladeButtonStyle() {
        @Composable
        override fun background() = Color.Transparent

        @Composable
        override fun content() = MarmaladeTheme.semanticColors.core.foreground.base

        @Composable
        override fun border() = Color.Transparent
    }
}
