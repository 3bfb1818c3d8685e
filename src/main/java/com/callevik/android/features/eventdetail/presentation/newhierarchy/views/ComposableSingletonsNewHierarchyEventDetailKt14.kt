/*
 * Holds one composable lazy-list item body that draws a Divider line in the theme's ui200 color.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing

/**
 * The padding arguments are positional: Spacing.normal is the horizontal inset, and Spacing.large
 * is the vertical space around the line.
 */
@JvmField

val lambda_9: @Composable LazyItemScope.() -> Unit = {
  Divider(
    Modifier
      .padding(
      Spacing.normal, Spacing.large
    ),
    EBTheme.colors.ui200
  )
}
