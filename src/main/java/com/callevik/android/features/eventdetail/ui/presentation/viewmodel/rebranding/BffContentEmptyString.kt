/*
 * Composable callable that returns an empty string on every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable

class BffContentEmptyString {
    @Composable
    operator fun invoke(): String = ""
}
