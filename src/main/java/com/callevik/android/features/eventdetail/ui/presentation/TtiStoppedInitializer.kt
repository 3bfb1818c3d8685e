/*
 * Produces a new Compose Boolean state initialised to false every time; private, so only this file
 * uses it.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TtiStoppedInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
