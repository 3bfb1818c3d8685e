/*
 * Draws a screen for picking a date range, but keeps no state of its own: the caller passes in
 * both dates and whether each calendar is open, and every tap or pick only calls one of the
 * actions. A ConstraintLayout stacks the toolbar, a scrolling list and a bottom apply button. In
 * the list, each date heading opens an inline native CalendarView under it. A picked day goes up
 * as midnight in the device's zone, and on the next recomposition the new dates come back down and
 * move the calendars.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import android.widget.CalendarView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.composable.view.toolbar.SearchToolbarView
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.time.EBDateTimeFormatter
import java.time.ZoneId
import java.time.ZonedDateTime
import com.callevik.android.theme.color.disabled
import unnamed.EBBodyLargeText
import unnamed.EBHeadingMediumText

@Suppress("LongParameterList")
@Composable
internal fun DateSelectionContentView(
    ebDateTimeFormatter: EBDateTimeFormatter,
    currentTime: Long,
    startDateCalendarVisible: Boolean,
    endDateCalendarVisible: Boolean,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime?,
    onBackPressedAction: () -> Unit,
    startDateClickedAction: () -> Unit,
    endDateClickedAction: () -> Unit,
    applyDateRangeClickedAction: () -> Unit,
    startDateSelectedAction: (ZonedDateTime) -> Unit,
    endDateSelectedAction: (ZonedDateTime) -> Unit
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.background)
    ) {
        // The three refs link top to bottom (toolbar, list, button), so each child sits against
        // its neighbours and not only the parent.
        val (
            toolbar,
            content,
            applyDateRangeButton
        ) = createRefs()

        SearchToolbarView(
            modifier = Modifier.constrainAs(toolbar) {
                // Top goes to the parent and bottom to the list, so the toolbar stays at the top
                // edge, level with the list's upper end.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(content.top)
            },
            titleResId = R.string.date_selection_screen_title_text,
            backButtonClickedAction = { onBackPressedAction() }
        )

        // The list takes only the height left between the toolbar and the button, so a long list
        // scrolls and never pushes the button off screen.
        LazyColumn(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(toolbar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(applyDateRangeButton.top)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
        ) {
            item { StartDateLabel() }
            item {
                // Tapping the date text only calls startDateClickedAction; the caller decides
                // whether to open the start calendar.
                EBHeadingMediumText(
                    ebDateTimeFormatter.formatDate(startDate, "MMM dd, yyyy"),
                    modifier = Modifier
                        .padding(start = Spacing.normal)
                        .clickable { startDateClickedAction() }
                )
            }
            item {
                AnimatedVisibility(visible = startDateCalendarVisible) {
                    // The factory runs once when the view is created, so minDate from currentTime
                    // (in milliseconds) is set only then. The update block runs again on later
                    // recompositions. It sets the shown day from startDate (epoch seconds times
                    // 1000, with sub-second parts dropped) and re-registers the listener so picks
                    // reach the current callback. A pick with month index 2 becomes month 3 at
                    // 00:00 in the system default zone.
                    AndroidView(
                        factory = {
                            CalendarView(it).apply { minDate = currentTime }
                        },
                        modifier = Modifier.wrapContentWidth(),
                        update = { views ->
                            views.date = startDate.toEpochSecond() * 1000
                            views.setOnDateChangeListener { _, year, month, dayOfMonth ->
                                // CalendarView months are zero-based
                                startDateSelectedAction(
                                    ZonedDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, ZoneId.systemDefault())
                                )
                            }
                        }
                    )
                }
            }
            item { EndDateLabel() }
            item {
                // When no end date is chosen yet, the placeholder string is shown instead. Tapping
                // it still calls endDateClickedAction.
                EBHeadingMediumText(
                    endDate?.let { ebDateTimeFormatter.formatDate(it, "MMM dd, yyyy") }
                        ?: stringResource(id = R.string.choose_a_date_text_no_dots),
                    modifier = Modifier
                        .padding(start = Spacing.normal)
                        .clickable { endDateClickedAction() }
                )
            }
            item {
                AnimatedVisibility(visible = endDateCalendarVisible) {
                    // minDate is set in the factory and set again in every update, so if the start
                    // date moves later after this view exists, the end calendar still blocks days
                    // before it. The shown day is set only when endDate is non-null; otherwise the
                    // calendar keeps the day it already had.
                    AndroidView(
                        factory = {
                            CalendarView(it).apply { minDate = startDate.toEpochSecond() * 1000 }
                        },
                        modifier = Modifier.wrapContentWidth(),
                        update = { views ->
                            views.minDate = startDate.toEpochSecond() * 1000
                            if (endDate != null) {
                                views.date = endDate.toEpochSecond() * 1000
                            }
                            views.setOnDateChangeListener { _, year, month, dayOfMonth ->
                                // CalendarView months are zero-based
                                endDateSelectedAction(
                                    ZonedDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, ZoneId.systemDefault())
                                )
                            }
                        }
                    )
                }
            }
        }

        // Linking the top to the list's bottom and the bottom to the parent ends the chain, which
        // keeps the button at the bottom edge.
        Column(
            modifier = Modifier.constrainAs(applyDateRangeButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                top.linkTo(content.bottom)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button passes no dates; the caller has to apply the range from the start and end
            // values it already holds.
            EBButtonSecondary(
                text = stringResource(id = R.string.apply_date_range_text),
                onClick = { applyDateRangeClickedAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.normal)
            )
        }
    }

}

/**
 * "Start date" heading above the start date.
 */
@Composable
private fun StartDateLabel() {
    // Uses the theme's disabled colour to draw the label in a muted tone. Only this label adds top
    // padding, which spaces it from the toolbar.
    EBBodyLargeText(
        stringResource(R.string.start_date_text),
        Modifier.padding(start = Spacing.normal, top = Spacing.normal),
        EBTheme.colors.disabled
    )
}

/**
 * "End date" heading above the end date.
 */
@Composable
private fun EndDateLabel() {
    // Unlike the start label there is no top padding here, so the gap above comes only from the
    // start calendar or date text before it.
    EBBodyLargeText(
        stringResource(R.string.end_date_text),
        Modifier.padding(start = Spacing.normal),
        EBTheme.colors.disabled
    )
}
