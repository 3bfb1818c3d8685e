/*
 * Backs the date filter screen by mirroring the shared search filters into its state and turning
 * user events into filter updates and navigation effects. The constructor seeds the state with
 * Anytime. The init block then subscribes to observeSearchFilters, so every successful emission
 * replaces the state with the mapped date filter. Events arrive through handleEvent, which
 * dispatches each case to one handler. Picking a listed date writes the filter through
 * selectDateFilter before asking to navigate back.
 */
package com.callevik.android.features.search.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.callevik.android.analytics.Analytics
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.search.domain.tracking.SearchAction
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters
import com.callevik.android.features.search.domain.usecase.SelectDateFilter
import com.callevik.android.features.search.presentation.mapper.toSearchFilterDateUIModel
import com.callevik.android.features.search.presentation.model.contract.DateDetailEffect
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent.BackButtonClicked
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent.CustomDateSelected
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent.DateItemSelected
import com.callevik.android.features.search.presentation.model.contract.DateDetailState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel.DateSelected
import com.callevik.android.features.search.presentation.model.state.toDateFilter
import com.callevik.android.shared.presentation.MviViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DateDetailViewModel @Inject constructor(
    private val observeSearchFilters: ObserveSearchFilters,
    private val selectDateFilter: SelectDateFilter,
    private val analytics: Analytics,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<DateDetailState, DateDetailEvent, DateDetailEffect>(
    DateDetailState.Content(DateSelected.Anytime),
    dispatcher
) {
    init {
        // The subscription is launched in viewModelScope, so it ends when the ViewModel is
        // cleared.
        observeSearchFilters()
            .onEach {
                // A failed result gives null and is skipped, which leaves the previous state on
                // screen (Anytime until the first success).
                it.getOrNull()?.let { searchFilters ->
                    state {
                        DateDetailState.Content(
                            searchFilters.dateFilter.toSearchFilterDateUIModel()
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // Runs once per ViewModel instance, right after the filter subscription is started.
        analytics.trackEvent(
            SearchAnalyticsEvent(
                action = SearchAction.ScreenViewDatePicker
            )
        )
    }

    override suspend fun handleEvent(event: DateDetailEvent) {
        when (event) {
            // Custom ranges are picked on a separate screen, so this case only navigates and
            // writes no filter.
            CustomDateSelected -> handleCustomDateSelected()
            BackButtonClicked -> handleBackButtonClicked()
            is DateItemSelected -> handleDateItemSelected(event.dateSelected)
        }
    }

    private fun handleCustomDateSelected() {
        effect { DateDetailEffect.NavigateToDateSelectionScreen }
    }

    private fun handleBackButtonClicked() {
        effect { DateDetailEffect.NavigateBack }
    }

    private fun handleDateItemSelected(dateSelected: DateSelected) {
        // The filter is written before the back effect, so the update is requested before the
        // screen is left.
        selectDateFilter(dateSelected.toDateFilter())
        effect { DateDetailEffect.NavigateBack }
    }
}
