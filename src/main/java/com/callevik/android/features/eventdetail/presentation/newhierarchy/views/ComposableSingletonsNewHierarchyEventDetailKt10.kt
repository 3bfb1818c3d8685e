/*
 * Holds one composable lazy-list item body that draws an empty Spacer. Modifier.size sets both
 * width and height to Spacing.normal, so it adds a fixed gap.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

@JvmField

val lambda_5: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.size(Spacing.normal))
}
