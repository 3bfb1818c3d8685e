package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.Composable

// No-op composable.
@Composable
internal fun LogCompositions(
    tag: String,
    msg: String
) {
}
