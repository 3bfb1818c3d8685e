package com.callevik.android.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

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

  /**
   * Wraps SimpleIcon in EBTheme with the given nightMode; the light and dark previews differ only
   * in that flag.
   */
  @Composable
  fun PreviewSimpleIcon(nightMode: Boolean) {
    EBTheme(nightMode) {
      // Uses the R.drawable.logo resource with a fixed content description.
      SimpleIcon(
        icon = iconResource(resId = R.drawable.logo),
        contentDescription = "App Logo",
      )
    }
  }
}
