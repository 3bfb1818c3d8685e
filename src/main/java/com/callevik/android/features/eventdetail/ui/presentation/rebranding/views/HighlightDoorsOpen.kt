/*
 * Supplies doors-open text as a composable lambda chosen by each subtype. At formats the given
 * hour string into a resource, and Unknown returns an empty string.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

sealed class HighlightDoorsOpen(
    val text: @Composable () -> String
) {
    class At(private val hour: String) : HighlightDoorsOpen({ stringResource(R.string.doors_open, hour) })
    data object Unknown : HighlightDoorsOpen({ "" })
}
