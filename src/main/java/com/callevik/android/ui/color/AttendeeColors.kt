/*
 * Toolbar colors reuse existing theme colors: the background for the toolbar background, and
 * titleText for its title.
 */
package com.callevik.android.ui.color

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.callevik.android.theme.color.titleText

val Colors.toolbarBackground: Color
    get() = background

val Colors.toolbarTitleText: Color
    get() = titleText
