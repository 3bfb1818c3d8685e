/*
 * Composable accepting a tag and message; its empty body emits nothing.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.runtime.Composable

@Composable
fun LogCompositions(tag: String, msg: String) {
}
