/*
 * Backs the search filter detail screen. It mirrors the stored search filters into a Loading,
 * Error or Content state. The user edits a local copy of that content, which is written back
 * through SetSearchFilters on apply or clear. Construction starts collecting ObserveSearchFilters
 * and logs a screen-view event; after that, every UI event reaches handleEvent, which sends it to
 * one handler. Most handlers read state.value and act only when it is Content, replacing it with a
 * copied UI model, so edits stay local until they are saved.
 */
package com.callevik.android.features.search.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.callevik.android.analytics.Analytics
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.search.domain.tracking.SearchAction
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters
import com.callevik.android.features.search.domain.usecase.SetSearchFilters
import com.callevik.android.features.search.presentation.mapper.toFilterDetailScreenUIModel
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEffect
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEffect.NavigateBack
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEvent
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEvent.FilterClicked
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEvent.ShowAllButtonClicked
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState.Content
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState.Error
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState.Loading
import com.callevik.android.features.search.presentation.model.state.Filter
import com.callevik.android.features.search.presentation.model.state.FilterType.CATEGORY
import com.callevik.android.features.search.presentation.model.state.FilterType.LANGUAGE
import com.callevik.android.features.search.presentation.model.state.FilterType.TYPE
import com.callevik.android.features.search.presentation.model.state.LanguageFilter
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts in Loading and passes the injected dispatcher to MviViewModel; in this class the two use
 * cases are the only way the stored filters are read or written.
 */
@HiltViewModel
class FilterDetailViewModel @Inject constructor(
    private val observeSearchFilters: ObserveSearchFilters,
    private val setSearchFilters: SetSearchFilters,
    private val analytics: Analytics,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<FilterDetailState, FilterDetailEvent, FilterDetailEffect>(
    FilterDetailState.Loading,
    dispatcher
) {

    /**
     * Runs once per ViewModel instance, so the screen view is tracked when the ViewModel is
     * created, not each time the UI re-attaches to it.
     */
    init {
        initializeFilterDetailScreen()
        analytics.trackEvent(
            SearchAnalyticsEvent(
                SearchAction.ScreenViewSearchFilter
            )
        )
    }

    /**
     * The when is exhaustive over the event type. The handlers are plain functions, so each one
     * finishes before this suspend call returns.
     */
    override suspend fun handleEvent(event: FilterDetailEvent) {
        when (event) {
            is FilterDetailEvent.ApplyFiltersButtonClicked -> handleApplyFiltersButtonClicked()
            is FilterDetailEvent.BackButtonClicked -> handleBackButtonClicked()
            is FilterDetailEvent.ClearAllButtonClicked -> handleClearAllButtonClicked()
            is FilterDetailEvent.Retry -> handleRetry()
            is FilterDetailEvent.FilterClicked -> handleFilterClicked(event)
            is FilterDetailEvent.ShowAllButtonClicked -> handleShowAllButtonClicked(event)
            is FilterDetailEvent.OnlyFreeEventsChecked -> handleOnlyFreeEventsChecked()
            is FilterDetailEvent.SortByDateChecked -> handleSortByDateChecked()
        }
    }

    /**
     * Collects in viewModelScope, so collection stops when the ViewModel is cleared; a Left result
     * becomes Error and a Right result is mapped to the screen's UI model.
     */
    private fun initializeFilterDetailScreen() {
        observeSearchFilters()
            .onEach { searchFiltersOrError ->
                state {
                    // Each emission replaces the state wholesale, so toggles that have not been
                    // applied are discarded whenever the filters are emitted again.
                    when (searchFiltersOrError) {
                        is Either.Left -> Error

                        is Either.Right ->
                            Content(
                                content =
                                    searchFiltersOrError
                                        .value
                                        .toFilterDetailScreenUIModel()
                            )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Does nothing outside Content, so tapping apply while Loading or Error neither saves nor
     * navigates.
     */
    private fun handleApplyFiltersButtonClicked() {
        val currentState = state.value
        if (currentState is Content) {
            // The three mappers split the one UI model into the filter list, price filter and
            // sorting that SetSearchFilters takes.
            setSearchFilters(
                filters = currentState.content.toSearchFilterListDomainModel(),
                priceFilter = currentState.content.toPriceFilterDomainModel(),
                sorting = currentState.content.toSortingDomainModel()
            )
            // Navigation is emitted after the save call; the local state is left as it is.
            effect { NavigateBack }
        }
    }

    /**
     * Leaves without calling SetSearchFilters, so local edits made on this screen are not saved by
     * this path.
     */
    private fun handleBackButtonClicked() {
        effect { NavigateBack }
    }

    /**
     * Unlike apply, a non-Content state here is turned into Error rather than ignored.
     */
    private fun handleClearAllButtonClicked() {
        val currentState = state.value
        if (currentState is Content) {
            currentState.content.apply {
                // Every selection flag, the count, free-only and sort-by-date are reset, while
                // each group's expanded flag is kept as it was.
                val clearedContent =
                    copy(
                        numberSelected = 0,
                        categoryFilters =
                            categoryFilters.copy(
                                filters = categoryFilters.filters.map { it.copy(isSelected = false) }
                            ),
                        typeFilters =
                            typeFilters.copy(
                                filters = typeFilters.filters.map { it.copy(isSelected = false) }
                            ),
                        languageFilters =
                            languageFilters.copy(
                                filters = languageFilters.filters.map { it.copy(isSelected = false) }
                            ),
                        freeEventsOnly = false,
                        sortByDate = false
                    )
                // The cleared model is saved directly but never set as the state, so this screen's
                // state keeps the old selections until the observed filters emit again.
                setSearchFilters(
                    filters = clearedContent.toSearchFilterListDomainModel(),
                    priceFilter = clearedContent.toPriceFilterDomainModel(),
                    sorting = clearedContent.toSortingDomainModel()
                )
                effect { NavigateBack }
            }
        } else {
            state { Error }
        }
    }

    /**
     * Shows Loading, then starts a new collection whose first result replaces it with Content or
     * Error.
     */
    private fun handleRetry() {
        state { Loading }
        initializeFilterDetailScreen()
    }

    /**
     * The id is matched in all three groups, so any filter in any group that shares that id is
     * toggled too.
     */
    private fun handleFilterClicked(event: FilterClicked) {
        val currentState = state.value
        if (currentState is Content) {
            currentState.content.apply {
                // numberSelected is computed from currentState, the state before the toggle, so
                // the helper must predict the count after the toggle rather than read it from the
                // new lists.
                state {
                    Content(
                        content =
                            copy(
                                categoryFilters =
                                    categoryFilters.copy(
                                        filters =
                                            categoryFilters.filters.map {
                                                if (it.id == event.filterId) {
                                                    it.copy(isSelected = !it.isSelected)
                                                } else {
                                                    it
                                                }
                                            }
                                    ),
                                typeFilters =
                                    typeFilters.copy(
                                        filters =
                                            typeFilters.filters.map {
                                                if (it.id == event.filterId) {
                                                    it.copy(isSelected = !it.isSelected)
                                                } else {
                                                    it
                                                }
                                            }
                                    ),
                                languageFilters =
                                    languageFilters.copy(
                                        filters =
                                            languageFilters.filters.map {
                                                if (it.id == event.filterId) {
                                                    it.copy(isSelected = !it.isSelected)
                                                } else {
                                                    it
                                                }
                                            }
                                    ),
                                numberSelected = calculateSelectedFilterCount(currentState, event.filterId)
                            )
                    )
                }
            }
        }
    }

    /**
     * Flips only the expanded flag of the tapped group; selections and numberSelected are
     * untouched.
     */
    private fun handleShowAllButtonClicked(event: ShowAllButtonClicked) {
        val currentState = state.value
        if (currentState is Content) {
            state {
                Content(
                    content =
                        when (event.filterType) {
                            CATEGORY -> {
                                currentState.content.copy(
                                    categoryFilters =
                                        currentState.content.categoryFilters.copy(
                                            expanded = !currentState.content.categoryFilters.expanded
                                        )
                                )
                            }

                            TYPE -> {
                                currentState.content.copy(
                                    typeFilters =
                                        currentState.content.typeFilters.copy(
                                            expanded = !currentState.content.typeFilters.expanded
                                        )
                                )
                            }

                            LANGUAGE -> {
                                currentState.content.copy(
                                    languageFilters =
                                        currentState.content.languageFilters.copy(
                                            expanded = !currentState.content.languageFilters.expanded
                                        )
                                )
                            }
                        }
                )
            }
        }
    }

    /**
     * Adjusts the count by one instead of recounting: for example, numberSelected 2 with
     * freeEventsOnly false becomes 3 and true, and a second tap gives 2 and false again.
     */
    private fun handleOnlyFreeEventsChecked() {
        val currentState = state.value
        if (currentState is Content) {
            state {
                Content(
                    content =
                        currentState.content.copy(
                            numberSelected =
                                currentState.content.numberSelected +
                                    if (currentState.content.freeEventsOnly) {
                                        -1
                                    } else {
                                        +1
                                    },
                            freeEventsOnly = !currentState.content.freeEventsOnly
                        )
                )
            }
        }
    }

    /**
     * Uses the same one-step count adjustment as the free-events toggle, applied to sortByDate.
     */
    private fun handleSortByDateChecked() {
        val currentState = state.value
        if (currentState is Content) {
            state {
                Content(
                    content =
                        currentState.content.copy(
                            numberSelected =
                                currentState.content.numberSelected +
                                    if (currentState.content.sortByDate) {
                                        -1
                                    } else {
                                        +1
                                    },
                            sortByDate = !currentState.content.sortByDate
                        )
                )
            }
        }
    }

    // Counts the selections as they will be once the filter with [filterId] has been toggled.
    private fun calculateSelectedFilterCount(
        currentState: Content,
        filterId: String
    ) = buildList {
        // Each group adds its count after the toggle; the two boolean options are added as they
        // stand, because a filter click never changes them.
        add(countSelectedFilters(currentState.content.categoryFilters.filters, filterId))
        add(countSelectedFilters(currentState.content.typeFilters.filters, filterId))
        add(countSelectedLanguageFilters(currentState.content.languageFilters.filters, filterId))
        // For example, a category count of 2, a type count of 0, a language count of 1, free-only
        // on and sort off sum to 4.
        if (currentState.content.freeEventsOnly) add(1)
        if (currentState.content.sortByDate) add(1)
    }.sum()

    /**
     * A filter counts when its selection differs from whether it is the clicked one, which is its
     * selection after the toggle. For example, with A selected and B unselected, clicking B counts
     * both for 2, while clicking A counts neither for 0.
     */
    private fun countSelectedFilters(
        filters: List<Filter>,
        filterId: String
    ): Int =
        filters.count { filter ->
            (filter.isSelected && filter.id != filterId) || (!filter.isSelected && filter.id == filterId)
        }

    /**
     * Applies the same rule as countSelectedFilters, written again because the language list holds
     * LanguageFilter rather than Filter.
     */
    private fun countSelectedLanguageFilters(
        filters: List<LanguageFilter>,
        filterId: String
    ): Int =
        filters.count { filter ->
            (filter.isSelected && filter.id != filterId) || (!filter.isSelected && filter.id == filterId)
        }
}
