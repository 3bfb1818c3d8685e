/*
 * Creates a new Compose Boolean state set to false on each call; visible only within this file.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsInteractReadyInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
