/*
 * Holds four composable lambdas as fixed values, so each call site reuses one instance; three
 * render RebrandingNavbar with no-op callbacks.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class
 */
public final object `ComposableSingletons$RebrandingNavbarKt` {
  /**
   * Empty row content, so nothing is drawn.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    RebrandingNavbar(
      onBackClicked = {
      }
    )
  }

  /**
   * Passes Content with an empty-string supplier and false; lambda-4 repeats this exactly.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    RebrandingNavbar(
      state = NavBarState.Content({ "" }, false, {
      }),
      onBackClicked = {
      }
    )
  }

  internal val `lambda-4`: @Composable () -> Unit = {
    RebrandingNavbar(
      state = NavBarState.Content({ "" }, false, {
      }),
      onBackClicked = {
      }
    )
  }
}
