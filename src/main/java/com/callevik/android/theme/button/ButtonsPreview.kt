/*
 * Shows the button previews in light and dark themes, each through one helper that wraps the same
 * content in EBTheme with its night mode.
 */
package com.callevik.android.theme.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class ButtonsPreview {

  @Preview
  @Composable
  private fun PreviewButtonsLight() {
    PreviewButtons(nightMode = false)
  }

  @Preview
  @Composable
  private fun PreviewButtonsDark() {
    PreviewButtons(nightMode = true)
  }

  @Composable
  private fun PreviewButtons(nightMode: Boolean) {
    // The empty-argument call needs a different PreviewButtons, since this one's nightMode has no
    // default.
    EBTheme(nightMode) { PreviewButtons() }
  }
}
