/*
 * Lists what the calendar bottom sheet can show: loading, an error, or selectable sessions.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class CalendarBottomSheetState {
    data object Loading : CalendarBottomSheetState()
    data object Error : CalendarBottomSheetState()
    /**
     * onConfirm receives an Int and defaults to a no-op.
     */
    data class Content(
        val availableSessions: List<RepeatingEventSession>,
        val onConfirm: (Int) -> Unit = {}
    ) : CalendarBottomSheetState()
}
