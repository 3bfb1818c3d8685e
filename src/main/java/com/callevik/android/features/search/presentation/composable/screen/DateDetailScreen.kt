/*
 * Draws the date detail screen from the view model's state and turns its one-off effects into
 * navigation. DateDetailScreen collects the state and passes it to HandleDateDetailScreenState.
 * User taps are wrapped as DateDetailEvent values and sent back to the view model. Effects are
 * collected separately and run by HandleDateDetailScreenEffects, which either goes back through
 * the caller's onBackPressed or opens the date selection screen.
 */
package com.callevik.android.features.search.presentation.composable.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.callevik.android.features.search.presentation.composable.view.content.DateDetailContentView
import com.callevik.android.features.search.presentation.model.contract.DateDetailEffect
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent
import com.callevik.android.features.search.presentation.model.contract.DateDetailState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import com.callevik.android.features.search.presentation.viewmodel.DateDetailViewModel
import com.callevik.android.ui.time.SearchDateFormatter

@Composable
internal fun DateDetailScreen(
    viewModel: DateDetailViewModel,
    internalNavigation: InternalNavigation,
    searchDateFormatter: SearchDateFormatter,
    onBackPressed: () -> Unit
) {
    // The `by` delegate reads the current value, so this composable recomposes each time the state
    // flow emits.
    val state by viewModel.state.collectAsState()

    HandleDateDetailScreenState(
        state = state,
        searchDateFormatter = searchDateFormatter,
        dateClickedAction = { searchFiltersUIModel ->
            viewModel.event(DateDetailEvent.DateItemSelected(searchFiltersUIModel))
        },
        backButtonClickedAction = {
            viewModel.event(DateDetailEvent.BackButtonClicked)
        },
        chooseADateClickedAction = {
            viewModel.event(DateDetailEvent.CustomDateSelected)
        }
    )

    // The effect flow starts from None so there is a value before its first emission; the effect
    // only acts once it reaches the LaunchedEffect key below.
    HandleDateDetailScreenEffects(
        effect = viewModel.effect.collectAsState(initial = DateDetailEffect.None).value,
        internalNavigation = internalNavigation,
        onBackPressed = onBackPressed
    )
}

@Composable
internal fun HandleDateDetailScreenEffects(
    effect: DateDetailEffect,
    internalNavigation: InternalNavigation,
    onBackPressed: () -> Unit
) {
    // Keyed on the effect value, so the block restarts only when a different effect arrives, and
    // the previous run is cancelled.
    LaunchedEffect(effect) {
        when (effect) {
            // None is the initial value and triggers no navigation.
            DateDetailEffect.None -> Unit
            DateDetailEffect.NavigateBack -> {
                onBackPressed()
            }

            DateDetailEffect.NavigateToDateSelectionScreen -> {
                internalNavigation.navigateToDateSelectionScreen()
            }
        }
    }
}

@Composable
internal fun HandleDateDetailScreenState(
    state: DateDetailState,
    searchDateFormatter: SearchDateFormatter,
    dateClickedAction: (SearchFiltersUIModel.DateSelected) -> Unit,
    backButtonClickedAction: () -> Unit,
    chooseADateClickedAction: () -> Unit
) {
    // Only the Content state renders content here, passing its selected date and the three
    // callbacks straight to DateDetailContentView.
    when (state) {
        is DateDetailState.Content -> {
            DateDetailContentView(
                dateSelected = state.dateSelected,
                searchDateFormatter = searchDateFormatter,
                backButtonClickedAction = backButtonClickedAction,
                dateClickedAction = dateClickedAction,
                chooseADateClickedAction = chooseADateClickedAction
            )
        }
    }
}
