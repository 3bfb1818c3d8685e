/*
 * Wraps the suspending show call of the modal sheet, so callers must invoke it from a coroutine.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.ModalBottomSheetState

internal class ContentShowSheetCoroutine(
    private val modalSheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        modalSheetState.show()
    }
}
