/*
 * A predicate that returns false only for the HalfExpanded sheet state, so Hidden and Expanded
 * pass.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.material.ModalBottomSheetValue

object ModalSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(modalSheetValue: ModalBottomSheetValue): Boolean {
        return modalSheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
