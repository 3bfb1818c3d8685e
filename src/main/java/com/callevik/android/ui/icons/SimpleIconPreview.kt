/*
 * Previews SimpleIcon showing the logo drawable in light and dark EBTheme variants, with both
 * preview functions calling one shared helper.
 */
package com.callevik.android.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.app.ui.R

class SimpleIconPreview {

  @Preview
  @Composable
  fun PreviewSimpleIconLight() {
    PreviewSimpleIcon(nightMode = false)
  }

  @Preview
  @Composable
  fun PreviewSimpleIconDark() {
    PreviewSimpleIcon(nightMode = true)
  }

  @Composable
  fun PreviewSimpleIcon(nightMode: Boolean) {
    EBTheme(nightMode) {
      // Uses the R.drawable.logo resource with the default content description.
      SimpleIcon(
        iconId = R.drawable.logo,
      )
    }
  }
}
