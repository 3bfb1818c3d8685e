/*
 * Returns a fresh false-valued Compose Boolean state per call; being private, it is reachable only
 * here.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TtdStoppedInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
