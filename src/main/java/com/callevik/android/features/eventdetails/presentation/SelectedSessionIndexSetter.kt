/*
 * Callback that stores each index it receives in the wrapped state, with no range check.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.runtime.MutableState

internal class SelectedSessionIndexSetter(
    private val state: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        state.value = index
    }
}
