package com.callevik.attendee.legacy.common

import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/**
 * Paints the status and navigation bars with [color] (transparent lets the content show through)
 * and picks dark bar icons on a light color, light icons on a dark or transparent one.
 */
@Suppress("DEPRECATION")
fun Window.applyTransparentSystemBar(@ColorInt color: Int) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    statusBarColor = color
    navigationBarColor = color
    val lightBars = android.graphics.Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = lightBars
        isAppearanceLightNavigationBars = lightBars
    }
}

/**
 * The same, with the window as argument.
 */
@JvmName("applyTransparentSystemBarTo")
fun applyTransparentSystemBar(window: Window, @ColorInt color: Int) = window.applyTransparentSystemBar(color)
