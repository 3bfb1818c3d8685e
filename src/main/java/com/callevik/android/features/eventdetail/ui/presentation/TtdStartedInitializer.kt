/*
 * Each invocation yields a separate Compose Boolean state starting at false, usable only inside
 * this file.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TtdStartedInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
