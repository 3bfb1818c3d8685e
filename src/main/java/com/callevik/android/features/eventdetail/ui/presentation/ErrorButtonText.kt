/*
 * Composable text provider that always returns the label string it was constructed with.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.Composable

internal class ErrorButtonText(private val buttonText: String) : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return buttonText
    }
}
