/*
 * Exposes the app typography and Material colors through composable getters and provides the theme
 * that installs them. EBTheme(nightMode) picks dark or light colors and maps Material body1 and
 * button to the custom typography.
 */
package com.callevik.android.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.callevik.android.theme.color.DarkColors
import com.callevik.android.theme.color.LightColors
import com.callevik.android.theme.typography.EBTypography
import com.callevik.android.theme.typography.LocalCallevikTypography

object EBTheme {
    val typography: EBTypography
        @Composable get() = LocalCallevikTypography.current
    val colors: Colors
        @Composable get() = MaterialTheme.colors
}

@Composable
fun EBTheme(nightMode: Boolean, content: @Composable () -> Unit) {
    val typography = EBTypography()
    // The provider has to come first: the Typography arguments below read EBTheme.typography,
    // which resolves LocalCallevikTypography.current inside this provider.
    CompositionLocalProvider(LocalCallevikTypography provides typography) {
        MaterialTheme(
            colors = if (nightMode) DarkColors else LightColors,
            typography = Typography(
                body1 = EBTheme.typography.bodyMedium,
                button = EBTheme.typography.bodyMediumBold,
            ),
            content = content,
        )
    }
}
