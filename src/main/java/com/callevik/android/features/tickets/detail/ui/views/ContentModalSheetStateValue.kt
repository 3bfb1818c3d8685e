package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.ModalBottomSheetValue

// Keeps the sheet from settling in the half-expanded state.
internal object ContentModalSheetStateValue : (ModalBottomSheetValue) -> Boolean {
    /**
     * Used as the sheet's confirm-state check: returning false for HalfExpanded keeps the sheet
     * either hidden or fully expanded.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
