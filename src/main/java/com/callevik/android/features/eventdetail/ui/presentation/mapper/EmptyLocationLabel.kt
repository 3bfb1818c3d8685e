/*
 * Supplies a composable label function that always yields an empty string.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable

private object EmptyLocationLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String = ""
}
