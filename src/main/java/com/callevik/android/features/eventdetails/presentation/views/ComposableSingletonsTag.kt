/*
 * Keeps one reusable composable that draws Tag with its default arguments.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable

object ComposableSingletonsTag {
    val lambda1: @Composable () -> Unit = { Tag() }
}
