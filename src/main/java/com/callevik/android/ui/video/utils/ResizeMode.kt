/*
 * Enumerates five resize modes; the shown code gives them no behavior.
 */
package com.callevik.android.ui.video.utils

enum class ResizeMode {
    Fit,
    FixedWidth,
    FixedHeight,
    Fill,
    Zoom,
}
