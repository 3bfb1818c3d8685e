/*
 * Holds two shared composable lambdas for NavBar, each built once when the object is first used.
 * One is an empty row slot, and the other is a tinted share icon.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getSecondaryBrandAndInverse

// Cached composable lambdas used by NavBar.
object `ComposableSingletons$NavBarKt` {

  /**
   * The body is empty, so invoking this in a RowScope adds nothing to the row.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(
    key = 2116161070,
    tracked = false,
    block = @Composable fun RowScope.() {
    }
  ) as @Composable RowScope.() -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = -259492944,
    tracked = false,
    block = @Composable {
      // The content description comes from string resources, and the tint is derived from the
      // current EBTheme colors, both read during composition.
      Icon(Icons.Filled.Share, stringResource(R.string.nav_bar_share), tint = getSecondaryBrandAndInverse(EBTheme.colors),)
    }
  ) as @Composable () -> Unit
}
