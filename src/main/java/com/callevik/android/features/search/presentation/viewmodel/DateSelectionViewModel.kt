/*
 * Holds the state of a custom start/end date range picker and writes the chosen range as a custom
 * date filter. The state starts with the current moment as the start date, no end date and both
 * calendars hidden. Each handler reads the current Content, copies its DateSelectionContent with
 * one change and publishes it through state. Handlers change nothing when the state is not
 * Content. Applying passes the current pair to selectDateFilter and emits NavigateToSearch, while
 * the back event only emits NavigateBack.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.usecase.SelectDateFilter
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEffect
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.ApplyDateRangeClicked
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.BackButtonClicked
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.EndDateClicked
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.EndDateSelected
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.StartDateClicked
import com.callevik.android.features.search.presentation.model.contract.DateSelectionEvent.StartDateSelected
import com.callevik.android.features.search.presentation.model.contract.DateSelectionState
import com.callevik.android.features.search.presentation.model.contract.DateSelectionState.Content
import com.callevik.android.features.search.presentation.model.state.DateSelectionContent
import com.callevik.android.shared.presentation.MviViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class DateSelectionViewModel @Inject constructor(
    private val selectDateFilter: SelectDateFilter,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<DateSelectionState, DateSelectionEvent, DateSelectionEffect>(
    DateSelectionState.Content(
        DateSelectionContent(
            startDate = ZonedDateTime.now(),
            null,
            startDateCalendarVisible = false,
            endDateCalendarVisible = false
        )
    ),
    dispatcher
) {
    /**
     * Calendar clicks toggle visibility and selections change dates. Only the apply event writes
     * the filter.
     */
    override suspend fun handleEvent(event: DateSelectionEvent) {
        when (event) {
            ApplyDateRangeClicked -> handleApplyDateRangeClicked()
            BackButtonClicked -> handleBackButtonClicked()
            EndDateClicked -> handleEndDateClicked()
            StartDateClicked -> handleStartDateClicked()
            is EndDateSelected -> handleEndDateSelected(event.endDate)
            is StartDateSelected -> handleStartDateSelected(event.startDate)
        }
    }

    /**
     * Keeps the start from passing an existing end. For example, with the end on the 10th, a new
     * start on the 12th moves the end to the 12th. A start on the 5th leaves the end at the 10th,
     * and a null end stays null.
     */
    private fun handleStartDateSelected(startDate: ZonedDateTime) {
        (state.value as? Content)?.let { content ->
            state {
                Content(
                    content.dateSelectionContent.copy(
                        startDate = startDate,
                        // Move an existing end date forward if the new start date is past it
                        endDate = if (content.dateSelectionContent.endDate != null && startDate.isAfter(
                                content.dateSelectionContent.endDate
                            )
                        ) {
                            startDate
                        } else {
                            content.dateSelectionContent.endDate
                        }
                    )
                )
            }
        }
    }

    /**
     * Replaces only the end date; the start date and both calendar flags are kept from the current
     * Content.
     */
    private fun handleEndDateSelected(endDate: ZonedDateTime) {
        (state.value as? Content)?.let { content ->
            state {
                Content(
                    content.dateSelectionContent.copy(
                        endDate = endDate
                    )
                )
            }
        }
    }

    /**
     * Toggles the start calendar and always closes the end calendar, so at most one calendar is
     * open at a time. A second click hides the start calendar again.
     */
    private fun handleStartDateClicked() {
        (state.value as? Content)?.let { content ->
            state {
                Content(
                    content.dateSelectionContent.copy(
                        startDateCalendarVisible = !content.dateSelectionContent.startDateCalendarVisible,
                        endDateCalendarVisible = false
                    )
                )
            }
        }
    }

    /**
     * Mirrors the start toggle: it opens or closes the end calendar and always closes the start
     * one.
     */
    private fun handleEndDateClicked() {
        (state.value as? Content)?.let { content ->
            state {
                Content(
                    content.dateSelectionContent.copy(
                        startDateCalendarVisible = false,
                        endDateCalendarVisible = !content.dateSelectionContent.endDateCalendarVisible
                    )
                )
            }
        }
    }

    private fun handleApplyDateRangeClicked() {
        (state.value as? Content)?.let {
            val startDate = it.dateSelectionContent.startDate
            val endDate = it.dateSelectionContent.endDate
            // The end can still be null here when no end date was picked, so the custom filter is
            // built with an open end.
            selectDateFilter(
                DateFilter.CustomDate(
                    start = it.dateSelectionContent.startDate,
                    end = it.dateSelectionContent.endDate,
                )
            )
        }

        // This effect sits outside the let block. Navigation to search is therefore emitted even
        // when the state is not Content and no filter was written.
        effect {
            DateSelectionEffect.NavigateToSearch
        }
    }

    private fun handleBackButtonClicked() {
        // Leaves without calling selectDateFilter, so dates picked on this screen are not written
        // to the filter.
        effect {
            DateSelectionEffect.NavigateBack
        }
    }
}
