/*
 * Context helpers that check whether the fragment back stack is empty and read the display size in
 * pixels.
 */
package com.callevik.shared.extensions

import android.content.Context
import androidx.fragment.app.FragmentActivity

fun Context.isRootFragment(): Boolean {
    val activity = this as? FragmentActivity
    // Contexts that are not a FragmentActivity yield false, because null never equals 0.
    return activity?.supportFragmentManager?.backStackEntryCount == 0
}

/** The window's width and height, in pixels. */
fun Context.getWindowSize(): Pair<Float, Float> =
    resources.displayMetrics.let { it.widthPixels.toFloat() to it.heightPixels.toFloat() }
