/*
 * Shows RoundedWarningIcon in two Compose previews, light and dark, with each one delegating to a
 * single helper so that they differ only in the nightMode flag.
 */
package com.callevik.android.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class RoundedWarningIconPreview {

  @Preview
  @Composable
  private fun PreviewWarningIconWithBackgroundLight() {
    PreviewWarningIconWithBackground(nightMode = false)
  }

  @Preview
  @Composable
  private fun PreviewWarningIconWithBackgroundDark() {
    PreviewWarningIconWithBackground(nightMode = true)
  }

  @Composable
  private fun PreviewWarningIconWithBackground(nightMode: Boolean) {
    EBTheme(nightMode = nightMode) {
      RoundedWarningIcon()
    }
  }
}
