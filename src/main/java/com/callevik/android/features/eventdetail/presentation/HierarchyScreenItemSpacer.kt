/*
 * Provides a blank gap for lazy lists. Its LazyItemScope receiver lets it be passed straight as
 * item content.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.callevik.android.theme.dimension.Spacing

/**
 * Modifier.size gives a square of Spacing.xLarge on each side, and the transparent background
 * draws nothing.
 */
internal val HierarchyScreenItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .size(
                Spacing.xLarge
            ).background(Color.Transparent)
    )
}
