package com.callevik.android.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The typography EBTheme provides to its content; outside an EBTheme it is the default scale.
 */
val LocalCallevikTypography = staticCompositionLocalOf { EBTypography() }
