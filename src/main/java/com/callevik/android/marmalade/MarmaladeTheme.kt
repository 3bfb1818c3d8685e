package com.callevik.android.marmalade

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.callevik.android.marmalade.typography.MarmaladeTypography

private val LocalSemanticColors = staticCompositionLocalOf<SemanticColors> { Light }

/**
 * Accessors for the current Marmalade theme inside a composition: its semantic colours, and the
 * Material colours and typography MarmaladeTheme() derives from them.
 */
object MarmaladeTheme {
    val semanticColors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = LocalSemanticColors.current

    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

/**
 * Gives its content the Dark or Light semantic colours (following the system unless told), and a
 * MaterialTheme mapped from them and from MarmaladeTypography.
 */
@Composable
fun MarmaladeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val semanticColors = if (darkTheme) Dark else Light
    CompositionLocalProvider(LocalSemanticColors provides semanticColors) {
        MaterialTheme(
            colors = semanticColors.toMaterial(isLight = semanticColors.isLight),
            typography = MarmaladeTypography.toMaterial(),
            content = content,
        )
    }
}
