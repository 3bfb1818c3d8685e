/*
 * Shows the date section's loading and content states inside the app theme, which follows the
 * system dark-mode setting, so each state can be checked in light and dark.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class DatePreview {
  @Composable
  private fun LoadingState() {
    EBTheme(isSystemInDarkTheme()) {
      DateLoadingState()
    }
  }

  @Composable
  private fun ContentState() {
    EBTheme(isSystemInDarkTheme()) {
      DateContentState(date = "Saturday, April 19 at 02:33 PM")
    }
  }
}
