/*
 * Wraps a drawable resource id so callers choose a cross icon through a size object rather than a
 * raw id.
 */
package com.callevik.android.ui.icons

import androidx.annotation.DrawableRes
import com.callevik.app.ui.R

open class CrossIconSize(@DrawableRes val image: Int) {

    object Normal : CrossIconSize(image = R.drawable.ic_cross_chunky_24dp)
}
