/*
 * Callback that stores any given index in the shared MutableIntState, so composables reading it
 * recompose.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableIntState

private class SelectSessionIndex(
    private val selectedSessionIndex: MutableIntState,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectedSessionIndex.intValue = index
    }
}
