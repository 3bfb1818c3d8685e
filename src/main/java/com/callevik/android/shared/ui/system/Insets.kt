/*
 * Looks up the platform status bar height in pixels and returns it in dp, or 0 if the resource is
 * absent.
 */
package com.callevik.android.shared.ui.system

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

@SuppressLint("InternalInsetResource", "DiscouragedApi")
@Composable
fun getStatusBarHeight(): Int {
    val resources = LocalContext.current.resources
    val insetResId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val heightPx = if (insetResId > 0) resources.getDimensionPixelSize(insetResId) else 0
    // Truncates, so 63 px at density 2.625 gives 24.
    return (heightPx / LocalDensity.current.density).toInt()
}
