/*
 * Exposes the current theme values as composable getters. Typography comes from the Callevik
 * composition local, while colors and shapes come from MaterialTheme, so each reflects what the
 * enclosing EBTheme composable provided.
 */
package com.callevik.android.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

import com.callevik.android.ui.typography.EBTypography
import com.callevik.android.ui.typography.localCallevikTypography

/**
 * Accessors for the current Callevik theme values inside a composition.
 */
object EBTheme {

    val typography: EBTypography
        @Composable
        get() = localCallevikTypography.current

    val colors: Colors
        @Composable
        get() = MaterialTheme.colors

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes
}
