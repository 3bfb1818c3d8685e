/*
 * Predicate that is true for every ModalBottomSheetValue except HalfExpanded: Expanded gives true,
 * HalfExpanded gives false. Callers need the experimental Material opt-in.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@ExperimentalMaterialApi
private object ModalSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetState: ModalBottomSheetValue): Boolean =
        sheetState != ModalBottomSheetValue.HalfExpanded
}
