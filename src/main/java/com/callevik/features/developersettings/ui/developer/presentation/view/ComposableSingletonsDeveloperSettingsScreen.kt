/*
 * Keeps a composable lambda in a singleton object, so every caller shares one lambda instance
 * rather than creating a new one on each composition; its content description is the text
 * accessibility services read for the icon.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CopyAll
import androidx.compose.runtime.Composable

object ComposableSingletonsDeveloperSettingsScreen {
  // Icon for the action that copies the stable id
  internal val copyStableIdIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.CopyAll, contentDescription = "Copy stable id")
  }
}
