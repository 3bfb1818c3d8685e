/*
 * Shows a modal bottom sheet that either animates a looping progress ring while sessions load, or
 * lets the user pick a date and time from repeating-event sessions and confirm the choice.
 * CalendarBottomSheet switches on the state. Content turns the sessions into (LocalDate, time)
 * pairs via toCalendarFormat, which relies on getMonthNumber for month names. It then reports the
 * chosen pair's position in that converted list to onConfirm. Because the conversion is a plain
 * map, that position is also the index into the original session list.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.button.EBButtonSecondary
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

private val MIN_LOADING_BOTTOM_SHEET_HEIGHT = 400.dp
private val PROGRESS_INDICATOR_SIZE = 96.dp

@Composable
fun CalendarBottomSheet(
    state: CalendarBottomSheetState = CalendarBottomSheetState.Loading,
    onDismiss: () -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // 4000 ms / 100 ms gives 40 steps, so one full cycle of the ring lasts about four seconds.
    val animationDurationMs = 4000
    val tickMs = 100
    val steps = animationDurationMs / tickMs
    var current by remember { mutableIntStateOf(steps) }
    var progress by remember { mutableFloatStateOf(1f) }
    // The loop runs in the composable's coroutine scope, which is cancelled when this composable
    // leaves composition, so onDispose has nothing to clean up. It ticks in every state, not only
    // Loading.
    DisposableEffect(Unit) {
        // Counts down on every tick and wraps around, so the indicator keeps cycling
        scope.launch {
            delay(tickMs.toLong())
            while (true) {
                // Trace: 40 → 39 gives progress 0.975 after the first tick. When the count hits 0
                // it resets to 40, so progress never reaches 0; it bottoms out at 1/40 = 0.025 and
                // then jumps back to 1.0.
                current--
                if (current <= 0) current = steps
                progress = current.toFloat() / steps.toFloat()
                delay(tickMs.toLong())
            }
        }
        onDispose {}
    }
    // An empty dragHandle lambda removes the default handle.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        contentColor = Color.White,
        dragHandle = {},
    ) {
        when (state) {
            is CalendarBottomSheetState.Content -> Content(
                availableSessions = state.availableSessions,
                onDismiss = onDismiss,
                onConfirm = state.onConfirm,
            )

            CalendarBottomSheetState.Error -> {
                // This is called from composition, so it fires again on every recomposition while
                // the state stays Error.
                onDismiss()
            }

            CalendarBottomSheetState.Loading -> Loading(progressAnimate = progress)
        }
    }
}

@Composable
private fun Loading(progressAnimate: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = MIN_LOADING_BOTTOM_SHEET_HEIGHT,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // This is the determinate overload, so the ring draws exactly the fraction supplied by the
        // countdown.
        CircularProgressIndicator(
            progress = progressAnimate,
            modifier = Modifier.size(PROGRESS_INDICATOR_SIZE),
            color = EBTheme.colors.pagerIndicatorActive,
            trackColor = EBTheme.colors.progress,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
private fun Content(
    availableSessions: List<RepeatingEventSession>,
    onDismiss: () -> Unit = {},
    onConfirm: (sessionIndex: Int) -> Unit = {},
) {
    // This is recomputed on every recomposition, while the remembered selections below keep their
    // first values even if availableSessions changes.
    val calendarAvailableSessions = availableSessions.toCalendarFormat()
    // first() throws NoSuchElementException when availableSessions is empty, so this screen needs
    // at least one session.
    var selectedDate by remember {
        mutableStateOf(
            calendarAvailableSessions.first().first,
        )
    }
    var selectedTime by remember {
        mutableStateOf(
            calendarAvailableSessions.first().second,
        )
    }

    val onItemDateClick = remember { { daySelected: LocalDate -> selectedDate = daySelected } }
    val onItemTimeClick = remember { { timeSelected: String -> selectedTime = timeSelected } }
    val sessionsForSelectedDate = calendarAvailableSessions.filter { it.first == selectedDate }
    Column(
        modifier = Modifier
            .padding(Spacing.normal)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EBCalendar(
            Modifier.padding(top = Spacing.normal),
            data = CalendarUI(calendarAvailableSessions.map { it.first }),
            selectedDate = selectedDate,
            onItemDateClick = onItemDateClick,
        )
        // The time picker appears only when the selected date offers more than one time. A single
        // time is chosen implicitly.
        if (sessionsForSelectedDate.size > 1) {
            Divider(
                modifier = Modifier.padding(top = Spacing.normal),
                color = EBTheme.colors.ui300,
            )
            TimePicker(
                selectedTime = selectedTime,
                onItemTimeClick = onItemTimeClick,
                timeData = sessionsForSelectedDate.map { it.second },
            )
            Divider(
                color = EBTheme.colors.ui300,
            )
        }
        // This keeps selectedTime valid after a date change. Example: with (Mar 3, "10:00")
        // selected, tapping Mar 5 with times "14:00" and "18:00" resets the time to "14:00". The
        // write during composition triggers one more recomposition.
        if (sessionsForSelectedDate.isNotEmpty() &&
            sessionsForSelectedDate.map { it.second }.none { it == selectedTime }
        ) {
            selectedTime = sessionsForSelectedDate[0].second
        }
        // indexOf returns the first matching pair, so duplicate date-time sessions always resolve
        // to the earliest index. It returns -1 if no pair matches.
        ActionButtons(
            Modifier.padding(top = Spacing.normal),
            onDismiss = onDismiss,
            onConfirm = { onConfirm(calendarAvailableSessions.indexOf(selectedDate to selectedTime)) },
        )
        // The spacer matches the navigation bar's bottom inset so the buttons stay above the
        // system bar.
        Spacer(
            Modifier.size(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        )
    }
}

@Composable
private fun ActionButtons(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights give both buttons half of the row width, minus the spacer.
        EBButtonSecondary(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.size(Spacing.normal))
        EBButtonPrimary(
            text = stringResource(R.string.confirm),
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The order is preserved, so element i corresponds to session i. LocalDate.of throws
 * DateTimeException when getMonthNumber returns 0 or the day is out of range for that month.
 */
fun List<RepeatingEventSession>.toCalendarFormat(): List<Pair<LocalDate, String>> = this.map {
    LocalDate.of(
        it.year.toInt(),
        getMonthNumber(it.monthOfYear),
        it.dayOfMonth.toInt(),
    ) to it.time
}

/**
 * Compares the input case-insensitively against the full and short month names of the given locale
 * and returns a 1-based month. In an English locale, "march" or "Mar" matches index 2 and yields
 * 3. If nothing matches, it returns 0. Results depend on the device's default locale unless one is
 * passed.
 */
fun getMonthNumber(month: String, locale: Locale = Locale.getDefault()): Int {
    val symbols = DateFormatSymbols(locale)
    symbols.months.forEachIndexed { index, name ->
        if (name.equals(month, ignoreCase = true) ||
            symbols.shortMonths[index].equals(month, ignoreCase = true)
        ) {
            return index + 1
        }
    }
    return 0
}
