package com.callevik.android.features.eventdetails.presentation

import androidx.compose.runtime.Composable

/**
 * Calls stay in place but log nothing; tag and msg are ignored.
 */
@Composable
fun LogCompositions(tag: String, msg: String) {
    // Composition logging is disabled; this composable does nothing.
}
