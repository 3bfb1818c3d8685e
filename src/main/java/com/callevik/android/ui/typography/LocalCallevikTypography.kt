package com.callevik.android.ui.typography

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The typography EBTheme provides to its content; outside an EBTheme it is the default scale.
 */
val localCallevikTypography = staticCompositionLocalOf { EBTypography() }
