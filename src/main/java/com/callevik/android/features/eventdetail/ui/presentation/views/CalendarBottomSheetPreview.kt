/*
 * Renders CalendarBottomSheet in two Compose previews, one in the Loading state and one in the
 * Content state with two default sessions.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.theme.EBTheme

class CalendarBottomSheetPreview {

    @Preview
    @Composable
    @ExcludeFromJacocoGeneratedReport
    fun LoadingCalendarBottomSheet() {
        // Passing isSystemInDarkTheme() makes the preview follow the dark mode setting of the
        // preview device.
        EBTheme(isSystemInDarkTheme()) {
            CalendarBottomSheet(
                state = CalendarBottomSheetState.Loading,
                onDismiss = {}
            )
        }
    }

    /**
     * Unlike the loading preview, this one draws a background behind the sheet.
     */
    @Preview(showBackground = true)
    @Composable
    @ExcludeFromJacocoGeneratedReport
    fun ShowCalendarBottomSheet() {
        EBTheme(isSystemInDarkTheme()) {
            // onConfirm keeps its default no-op, so confirming a session here does nothing.
            CalendarBottomSheet(
                onDismiss = {},
                state = CalendarBottomSheetState.Content(
                    availableSessions = listOf(
                        RepeatingEventSession(),
                        RepeatingEventSession()
                    )
                )
            )
        }
    }
}
