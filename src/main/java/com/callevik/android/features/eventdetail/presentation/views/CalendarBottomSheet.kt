/*
 * Shows a modal bottom sheet for picking one of a list of event sessions by date and, when a date
 * has several sessions, by time, then reports the choice as a position in that list.
 * CalendarBottomSheet picks what to draw from the state it is given: a looping progress ring while
 * loading, a dismiss call on error, or the picker. The picker turns the sessions into date and
 * time pairs with toCalendarFormat, which resolves month names through getMonthNumber. It keeps
 * the chosen date and time in Compose state and, on confirm, looks the pair up to find its index.
 * Previews render the drag handle and the sheet in its loading and content states.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.errorText
import com.callevik.android.theme.color.pagerIndicatorActive
import com.callevik.android.theme.color.progress
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.calendar.CalendarUI
import com.callevik.android.ui.calendar.EBCalendar
import com.callevik.android.ui.calendar.TimePicker

import java.text.DateFormatSymbols
import java.time.LocalDate
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.EBBodyMediumBoldText

/**
 * Gives the sheet some height while loading, so it does not open as a thin strip before content
 * arrives.
 */
private val MIN_LOADING_BOTTOM_SHEET_HEIGHT = 400.dp
private val PROGRESS_INDICATOR_SIZE = 96.dp

@Composable
fun CalendarBottomSheet(
    state: CalendarBottomSheetState = CalendarBottomSheetState.Loading,
    onDismiss: () -> Unit = {}
) {
    // The loop launched below lives in this scope. Compose cancels the scope when the sheet leaves
    // composition, which is why onDispose can stay empty.
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens straight to its full height.
    val skipPartiallyExpanded = true
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

    // Counts down in ticks of 100 ms from 40, so one sweep of the ring lasts about four seconds.
    var currentTime by remember { mutableIntStateOf(40) }
    var progress by remember { mutableFloatStateOf(1.0f) }

    // Keyed on Unit, so the loop is started once per entry into composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        scope.launch {
            delay(100)
            while (true) {
                // Trace: the first tick gives 39 and progress 0.975; at 1 progress is 0.025; the
                // next tick reaches 0, resets to 40 and jumps back to 1.0.
                currentTime--
                if (currentTime <= 0) {
                    currentTime = 40
                }
                progress = currentTime / 40f
                delay(100)
            }
        }
        onDispose {
        }
    }

    // An empty dragHandle removes the default handle. The sheet's content chooses its own text
    // colours, so the white contentColor only affects content that does not set one.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        contentColor = Color.White,
        dragHandle = {}
    ) {
        // The loop keeps running whatever the state is, but progress is only read by the Loading
        // branch.
        when (state) {
            CalendarBottomSheetState.Loading -> {
                Loading(progress)
            }

            CalendarBottomSheetState.Error -> {
                onDismiss()
            }

            is CalendarBottomSheetState.Content -> {
                Content(
                    availableSessions = state.availableSessions,
                    onDismiss = onDismiss,
                    onConfirm = state.onConfirm,
                )
            }

            else -> {
                // nothing to show
            }
        }
    }
}

/**
 * A determinate ring whose fill follows the value passed in, centred in a box at least
 * MIN_LOADING_BOTTOM_SHEET_HEIGHT tall.
 */
@Composable
private fun Loading(progressAnimate: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = MIN_LOADING_BOTTOM_SHEET_HEIGHT),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(PROGRESS_INDICATOR_SIZE),
            progress = progressAnimate,
            color = EBTheme.colors.pagerIndicatorActive,
            strokeCap = StrokeCap.Round,
            trackColor = EBTheme.colors.progress
        )
    }
}

/**
 * Requires at least one session, because first() throws on an empty list. The selections are
 * remembered without a key, so they keep their values even if a later recomposition passes a
 * different list.
 */
@Composable
private fun Content(
    availableSessions: List<RepeatingEventSession>,
    onDismiss: () -> Unit = {},
    onConfirm: (Int) -> Unit = {},
) {
    val calendarInfo = availableSessions.toCalendarFormat()
    var selectedDate by remember {
        mutableStateOf(calendarInfo.first().first)
    }
    var selectedTime by remember {
        mutableStateOf(calendarInfo.first().second)
    }
    // All pairs for the chosen date. Its size decides whether a time picker is needed and which
    // time confirm uses.
    val timesAvailableForSelectedDate = calendarInfo.filter { it.first == selectedDate }

    Column(
        modifier = Modifier
            .padding(Spacing.normal)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        EBCalendar(
            calendar = CalendarUI(calendarInfo.map { (date, _) -> date }),
            selectedDate = selectedDate,
            onDaySelected = { daySelected -> selectedDate = daySelected },
        )
        // A date with a single session shows no time picker, since confirm takes that session's
        // time directly.
        if (timesAvailableForSelectedDate.size > 1) {
            Divider(color = EBTheme.colors.ui300)
            val selectableDateTimes = timesAvailableForSelectedDate.map { (_, time) -> time }
            TimePicker(
                selectedTime = selectedTime,
                onTimeSelected = { timeSelected -> selectedTime = timeSelected },
                selectableTimes = selectableDateTimes,
            )
            // selectedTime is not reset when the date changes, so after picking a new date it may
            // be a time that date lacks. This warning then asks the user to pick again.
            if (selectableDateTimes.none { it == selectedTime }) {
                MissingInfoWarning()
            }
            Divider(color = EBTheme.colors.ui300)
        }
        // Trace for pairs [(d1,"a"), (d2,"b"), (d2,"c")]: with d1 the single time "a" gives index
        // 0; with d2 and "c" the index is 2; with d2 and a leftover "a", indexOf returns -1 and
        // nothing is reported. With duplicate pairs, indexOf gives the first match.
        ActionButtons(
            onDismiss = onDismiss,
            onConfirm = {
                val time = timesAvailableForSelectedDate.singleOrNull()?.second ?: selectedTime
                val index = calendarInfo.indexOf(selectedDate to time)
                if (index >= 0) onConfirm(index)
            }
        )
        // Pads by the height of the system navigation bar so the buttons are not drawn under it.
        Spacer(
            modifier = Modifier.size(
                WindowInsets.navigationBars
                    .asPaddingValues()
                    .calculateBottomPadding()
            )
        )
    }
}

/**
 * Shows an icon and error text side by side, centred across the sheet's width.
 */
@Composable
private fun MissingInfoWarning() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_negative_icon_filled),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(Spacing.small))
        EBBodyMediumBoldText(
            text = stringResource(R.string.calendar_missing_select_time),
            color = EBTheme.colors.errorText
        )
    }
}

/**
 * Both buttons have weight 1, so they split the row's width equally around the fixed spacer.
 */
@Composable
private fun ActionButtons(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        EBButtonSecondary(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.size(Spacing.normal))
        EBButtonPrimary(
            text = stringResource(R.string.confirm),
            onClick = onConfirm,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Keeps the input order, so each pair's index equals its session's index in the source list;
 * confirm depends on this when it reports a position. A non-numeric year or day makes toInt throw,
 * and LocalDate.of throws if getMonthNumber returns 0 or the day does not exist in that month.
 */
fun List<RepeatingEventSession>.toCalendarFormat(): List<Pair<LocalDate, String>> {
    return this.map { session ->
        LocalDate.of(
            session.year.toInt(),
            getMonthNumber(session.monthOfYear),
            session.dayOfMonth.toInt()
        ) to session.time
    }
}

/**
 * Matches full or short month names, ignoring case, in the given locale, which by default is the
 * device's. For example, "February" or "Feb" gives 2 in an English locale but may not match under
 * another language.
 */
fun getMonthNumber(month: String, locale: Locale = Locale.getDefault()): Int {
    val symbols = DateFormatSymbols(locale)
    val monthNames = symbols.months
    val shortNames = symbols.shortMonths

    monthNames.forEachIndexed { index, monthName ->
        if (monthName.equals(month, ignoreCase = true) ||
            shortNames[index].equals(month, ignoreCase = true)
        ) {
            // Array positions start at 0 while month numbers start at 1, hence the + 1.
            return index + 1
        }
    }

    // Signals no match. Callers that build a date from it fail, since 0 is not a valid month.
    return 0
}

/**
 * Renders only the default drag handle, which the sheet itself replaces with an empty one.
 */
@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetBackgroundPreview() {
    CallevikTheme {
        BottomSheetDefaults.DragHandle()
    }
}

/**
 * Shows the looping progress ring inside the sheet.
 */
@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetLoadingPreview() {
    CallevikTheme {
        CalendarBottomSheet(
            state = CalendarBottomSheetState.Loading,
        )
    }
}

/**
 * Several sessions share one date so the time picker appears, while other dates have one or two
 * sessions.
 */
@Preview(showBackground = true)
@Composable
internal fun CalendarBottomSheetRepeatingSessionsPreview() {
    CallevikTheme {
        CalendarBottomSheet(
            state = CalendarBottomSheetState.Content(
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
