/*
 * Connects a date-range selection screen to its view model. DateSelectionScreen collects the view
 * model's state and effect flows as Compose state. It passes the state to
 * HandleDateSelectionScreenState, which draws the content view, and the effects to
 * HandleDateSelectionScreenEffects, which calls the navigation callbacks. Each user action becomes
 * a DateSelectionEvent sent through viewModel.event, so the view model decides every state change
 * and every navigation.
 */
package com.callevik.android.features.search.presentation.composable.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import com.callevik.android.features.search.presentation.composable.view.content.DateSelectionContentView
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEffect
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent
import com.callevik.android.features.search.presentation.model.contract.DateSelectionState
import com.callevik.android.features.search.presentation.viewmodel.DateSelectionViewModel
import com.callevik.android.ui.time.EBDateTimeFormatter

import java.time.ZonedDateTime

/**
 * State is collected with no initial value and reads the flow's current value on first
 * composition. Effects start as None, so nothing navigates before the effect flow first emits.
 */
@Composable
internal fun DateSelectionScreen(
    viewModel: DateSelectionViewModel,
    ebDateTimeFormatter: EBDateTimeFormatter,
    currentTime: Long,
    navigateBack: () -> Unit,
    navigateToSearch: () -> Unit
) {
    // Handle screen state
    HandleDateSelectionScreenState(
        state = viewModel.state.collectAsState().value,
        ebDateTimeFormatter = ebDateTimeFormatter,
        currentTime = currentTime,
        navigateBackAction = { viewModel.event(DateSelectionEvent.BackButtonClicked) },
        startDateClickedAction = { viewModel.event(DateSelectionEvent.StartDateClicked) },
        endDateClickedAction = { viewModel.event(DateSelectionEvent.EndDateClicked) },
        applyDateRangeClickedAction = { viewModel.event(DateSelectionEvent.ApplyDateRangeClicked) },
        startDateSelectedAction = { viewModel.event(DateSelectionEvent.StartDateSelected(it)) },
        endDateSelectedAction = { viewModel.event(DateSelectionEvent.EndDateSelected(it)) }
    )

    // Handle screen effects
    HandleDateSelectionScreenEffects(
        effect = viewModel.effect.collectAsState(initial = DateSelectionEffect.None).value,
        navigateBack = navigateBack,
        navigateToSearch = navigateToSearch
    )
}

@Composable
fun HandleDateSelectionScreenEffects(
    effect: DateSelectionEffect,
    navigateBack: () -> Unit,
    navigateToSearch: () -> Unit
) {
    // Keying on the effect reruns the block only when the value changes. If the same effect
    // arrives twice in a row, the key is unchanged and navigation does not fire again.
    LaunchedEffect(effect) {
        when (effect) {
            DateSelectionEffect.NavigateBack -> {
                navigateBack()
            }

            DateSelectionEffect.None -> {
                // Do nothing
            }

            DateSelectionEffect.NavigateToSearch -> {
                navigateToSearch()
            }
        }
    }
}

@Composable
fun HandleDateSelectionScreenState(
    state: DateSelectionState,
    ebDateTimeFormatter: EBDateTimeFormatter,
    currentTime: Long,
    navigateBackAction: () -> Unit,
    startDateClickedAction: () -> Unit,
    endDateClickedAction: () -> Unit,
    applyDateRangeClickedAction: () -> Unit,
    startDateSelectedAction: (ZonedDateTime) -> Unit,
    endDateSelectedAction: (ZonedDateTime) -> Unit
) {
    // Any state other than Content draws nothing, so the screen stays blank until the view model
    // emits Content.
    when (state) {
        is DateSelectionState.Content -> {
            val startDateCalendarVisible = state.dateSelectionContent.startDateCalendarVisible
            val endDateCalendarVisible = state.dateSelectionContent.endDateCalendarVisible
            val startDate = state.dateSelectionContent.startDate
            val endDate = state.dateSelectionContent.endDate
            // Arguments are passed by position. If this order or the view's parameter order
            // changes, two values of the same type, such as a start and end pair, could swap
            // without a compile error.
            DateSelectionContentView(
                ebDateTimeFormatter,
                currentTime,
                startDateCalendarVisible,
                endDateCalendarVisible,
                startDate,
                endDate,
                navigateBackAction,
                startDateClickedAction,
                endDateClickedAction,
                applyDateRangeClickedAction,
                startDateSelectedAction,
                endDateSelectedAction
            )
        }

        else -> {
            // do nothing
        }
    }
}
