package com.callevik.android.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.callevik.android.ui.color.darkColors
import com.callevik.android.ui.color.lightColors
import com.callevik.android.ui.typography.EBTypography
import com.callevik.android.ui.typography.localCallevikTypography

@Composable
fun EBTheme(nightMode: Boolean, content: @Composable () -> Unit) {
    val typography = EBTypography()
    CompositionLocalProvider(
        localCallevikTypography provides typography
    ) {
        // Runs inside the provider so that EBTheme.typography below resolves to the typography
        // just provided; Material's body1 and button styles then follow the Callevik ones.
        MaterialTheme(
            colors = if (nightMode) darkColors else lightColors,
            typography = Typography(
                body1 = EBTheme.typography.bodyMedium,
                button = EBTheme.typography.bodyMediumBold
                // Add more overrides here if necessary. Using the Material specific mapping
            ),
            content = content
        )
    }
}
