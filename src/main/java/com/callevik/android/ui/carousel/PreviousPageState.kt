/*
 * Each call creates a new Compose mutable state that holds the given starting page.
 */
package com.callevik.android.ui.carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PreviousPageState(private val initialValue: Int) : () -> MutableState<Int> {
    override operator fun invoke(): MutableState<Int> = mutableStateOf(initialValue)
}
