/*
 * Composable that returns an empty string whenever it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable

private object FullScreenContentEmptyString {
    @Composable
    operator fun invoke(): String = ""
}
