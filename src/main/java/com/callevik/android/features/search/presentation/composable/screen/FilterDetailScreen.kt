package com.callevik.android.features.search.presentation.composable.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.callevik.android.features.search.presentation.composable.view.content.filterDetailContentView
import com.callevik.android.features.search.presentation.composable.view.error.filterDetailErrorView
import com.callevik.android.features.search.presentation.composable.view.loading.filterDetailLoadingView
import com.callevik.android.features.search.presentation.composable.view.parent.FilterDetailParentView
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEffect
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEvent
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState
import com.callevik.android.features.search.presentation.model.state.FilterType
import com.callevik.android.features.search.presentation.viewmodel.FilterDetailViewModel

/**
 * The filter detail screen.
 * @param viewModel The viewmodel for FilterDetailScreen.
 * @param navigateBack The navigation back to previous screen.
 */
@Composable
fun FilterDetailScreen(
    viewModel: FilterDetailViewModel,
    navigateBack: () -> Unit,
) {
    // Each new state recomposes the screen, and every user action below becomes one
    // FilterDetailEvent sent to the view model rather than changing state here.
    val uiState by viewModel.state.collectAsState()
    HandleFilterDetailScreenState(
        state = uiState,
        filterClickedAction = { id: String ->
            viewModel.event(event = FilterDetailEvent.FilterClicked(filterId = id))
        },
        showAllButtonClickedAction = { filterType: FilterType ->
            viewModel.event(
                event = FilterDetailEvent.ShowAllButtonClicked(filterType = filterType),
            )
        },
        applyFiltersButtonClickedAction = {
            viewModel.event(
                event = FilterDetailEvent.ApplyFiltersButtonClicked,
            )
        },
        clearAllButtonClickedAction = {
            viewModel.event(
                event = FilterDetailEvent.ClearAllButtonClicked,
            )
        },
        backButtonClickedAction = {
            viewModel.event(
                event = FilterDetailEvent.BackButtonClicked,
            )
        },
        onlyFreeEventsCheckAction = {
            viewModel.event(
                event = FilterDetailEvent.OnlyFreeEventsChecked,
            )
        },
        sortByDateCheckAction = {
            viewModel.event(
                event = FilterDetailEvent.SortByDateChecked,
            )
        },
        retryAction = {
            viewModel.event(
                event = FilterDetailEvent.Retry,
            )
        },
    )

    // Effects are collected as state with None as the starting value, so the first composition has
    // an effect to hand over before the flow emits anything.
    val effect by viewModel.effect.collectAsState(initial = FilterDetailEffect.None)
    HandleFilterDetailScreenEffects(
        effect = effect,
        navigateBack = navigateBack,
    )
}

/**
 * Handle the filter detail screen state.
 * @param state The filter detail state.
 * @param filterClickedAction The action which will be performed when a filter option chip is clicked.
 * @param showAllButtonClickedAction The action which will be performed when the show all button is clicked.
 * @param applyFiltersButtonClickedAction The action which will be performed when the apply filters button is clicked.
 * @param clearAllButtonClickedAction The action which will be performed when the clear all button is clicked.
 * @param backButtonClickedAction The action which will be performed when the back button is clicked.
 * @param onlyFreeEventsCheckAction The action which will be performed when the only free events switch is checked.
 * @param sortByDateCheckAction The action which will be performed when the sort by date switch is checked.
 * @param retryAction The action which will be performed when retry button is clicked.
 */
@Composable
fun HandleFilterDetailScreenState(
    state: FilterDetailState,
    filterClickedAction: ((String) -> Unit),
    showAllButtonClickedAction: ((FilterType) -> Unit),
    applyFiltersButtonClickedAction: () -> Unit,
    clearAllButtonClickedAction: () -> Unit,
    backButtonClickedAction: () -> Unit,
    onlyFreeEventsCheckAction: () -> Unit,
    sortByDateCheckAction: () -> Unit,
    retryAction: () -> Unit,
) {
    // The parent view shows its content-only parts only while the state is Content.
    val isContent = state is FilterDetailState.Content
    // Only Content carries a selection count; Error and Loading report zero so the parent view
    // always gets a number whatever the state.
    val numberSelected = when (state) {
        is FilterDetailState.Content -> state.content.numberSelected
        FilterDetailState.Error,
        FilterDetailState.Loading,
        -> 0
    }
    FilterDetailParentView(
        applyFiltersButtonClickedAction = applyFiltersButtonClickedAction,
        clearAllButtonClickedAction = clearAllButtonClickedAction,
        backButtonClickedAction = backButtonClickedAction,
        applyFiltersButtonEnabled = isContent,
        numberOfSelectedFilters = numberSelected,
    ) {
        // The when is exhaustive over the three states, so a new FilterDetailState subtype will
        // not compile here until it gets a view.
        when (state) {
            is FilterDetailState.Content -> {
                // The content view only takes the actions its controls use; retry goes to the
                // error view, and apply, clear and back go to the parent view.
                filterDetailContentView(
                    filterDetailContent = state.content,
                    filterClickedAction = filterClickedAction,
                    showAllButtonClickedAction = showAllButtonClickedAction,
                    onlyFreeEventsCheckAction = onlyFreeEventsCheckAction,
                    sortByDateCheckAction = sortByDateCheckAction,
                )
            }
            FilterDetailState.Error -> filterDetailErrorView(
                retryAction = retryAction,
            )
            FilterDetailState.Loading -> filterDetailLoadingView()
        }
    }
}

/**
 * Handle filter detail screen effects.
 * @param effect The effect for the filter detail screen.
 * @param navigateBack The navigation back to previous screen.
 */
@Composable
fun HandleFilterDetailScreenEffects(
    effect: FilterDetailEffect,
    navigateBack: () -> Unit,
) {
    // Keyed on the effect value, so the block runs again only when a different effect arrives; an
    // equal effect emitted twice in a row does not restart it and does not navigate a second time.
    LaunchedEffect(effect) {
        when (effect) {
            // Navigation runs inside the launched coroutine, so it happens after composition and
            // not as a side effect of composing.
            FilterDetailEffect.NavigateBack -> {
                navigateBack()
            }
            // None is the resting effect and does nothing, which keeps the initial value from
            // triggering navigation.
            FilterDetailEffect.None -> Unit
        }
    }
}
