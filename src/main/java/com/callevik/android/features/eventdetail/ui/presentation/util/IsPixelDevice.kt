/*
 * Returns true only for a Google-made device whose model name contains "pixel", in any letter
 * case.
 */
package com.callevik.android.features.eventdetail.ui.presentation.util

import android.os.Build
import java.util.Locale

fun isPixelDevice(): Boolean {
    // Lowercasing with Locale.ROOT keeps the comparison the same under every device locale.
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
    val model = Build.MODEL.lowercase(Locale.ROOT)
    return manufacturer == "google" && model.contains("pixel")
}
