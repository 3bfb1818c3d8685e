package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetBackgroundPreview() {
    // Wrapped in the theme so the drag handle picks up the app colors instead of the defaults.
    CallevikTheme {
        // Draws only the drag handle, so its look on the preview background can be checked without
        // sheet content.
        BottomSheetDefaults.DragHandle()
    }
}

@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetLoadingPreview() {
    // The theme is needed so the loading state renders with the app colors.
    CallevikTheme {
        // Loading carries no sessions, so this shows the sheet before any dates arrive.
        CalendarBottomSheet(
            calendarBottomSheetState = CalendarBottomSheetState.Loading,
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetRepeatingSessionsPreview() {
    CallevikTheme {
        // The sessions span several days with many times on some days and single dates months
        // apart, so the sheet is shown with crowded days and sparse ones together.
        CalendarBottomSheet(
            calendarBottomSheetState = CalendarBottomSheetState.Content(
                repeatingEventSessions = listOf(
                    // 2024 February 26, 18:00
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "26",
                        time = "18:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "12:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "14:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "16:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "18:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "20:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "12:30pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "14:30pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "16:30pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "18:30pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "27",
                        time = "20:30pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "28",
                        time = "12:00pm",
                    ),

                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "28",
                        time = "14:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "28",
                        time = "16:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "28",
                        time = "18:00pm",
                    ),
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "29",
                        time = "12:00pm",
                    ),
                    // 2024 February 29, 18:00
                    RepeatingEventSession(
                        year = "2024",
                        month = "February",
                        day = "29",
                        time = "18:00pm",
                    ),
                    // 2024 November 14, 18:00
                    RepeatingEventSession(
                        year = "2024",
                        month = "November",
                        day = "14",
                        time = "18:00pm",
                    ),
                    // 2025 January 14, 18:00
                    RepeatingEventSession(
                        year = "2025",
                        month = "January",
                        day = "14",
                        time = "18:00pm",
                    ),
                    // 2025 April 14, 18:00
                    RepeatingEventSession(
                        year = "2025",
                        month = "April",
                        day = "14",
                        time = "18:00pm",
                    ),
                ),
            ),
        )
    }
}
