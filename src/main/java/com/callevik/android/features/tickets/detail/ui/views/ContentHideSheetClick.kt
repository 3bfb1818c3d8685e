/*
 * Click callback that hides the modal bottom sheet. Because hide suspends, it is launched in the
 * given scope and not run inline.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContentHideSheetClick(
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            modalSheetState.hide()
        }
    }
}
