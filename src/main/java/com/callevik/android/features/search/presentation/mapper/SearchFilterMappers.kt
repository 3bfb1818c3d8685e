/*
 * Turns the domain SearchFilters into the UI state for two views: the search screen and the filter
 * detail content. The search screen model shows only category filters, along with a count of
 * selected filters and the chosen date. The detail content splits the flat filter list by subtype
 * into category, type and language groups. The two selection counts differ: only the search screen
 * count includes the date filter. Language ids become string resources, and any unknown id falls
 * back to English.
 */
package com.callevik.android.features.search.presentation.mapper

import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.features.search.R
import com.callevik.android.features.search.data.datasource.dto.SearchLanguageDto
import com.callevik.android.features.search.domain.model.location.toUiModel
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.android.features.search.presentation.model.state.Filter
import com.callevik.android.features.search.presentation.model.state.FilterDetailContent
import com.callevik.android.features.search.presentation.model.state.Filters
import com.callevik.android.features.search.presentation.model.state.LanguageFilter
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel

/**
 * The filters shown here are only EventCategory entries, trimmed by toSearchFilterUIModel.
 * numberSelected still counts selected filters of every subtype.
 */
internal fun SearchFilters.toSearchScreenFiltersUIModel() = SearchFiltersUIModel(
    textFieldValue = TextFieldValue(query),
    location = location.toUiModel(),
    filters = filters.toSearchFilterUIModel(),
    numberSelected = numberOfSelectedFilters(),
    dateSelected = dateFilter.toSearchFilterDateUIModel(),
)

/**
 * Adds 1 each for date, price and sorting when they differ from their defaults (Anytime, Any,
 * Relevance), plus every selected filter of any subtype. Example: ThisWeek date, Free price,
 * Relevance sorting and two selected categories give 2 + 1 + 1 + 0 = 4.
 */
private fun SearchFilters.numberOfSelectedFilters(): Int {
    val dateFilter = if (dateFilter is DateFilter.Anytime) 0 else 1
    val priceFilter = if (priceFilter is PriceFilter.Any) 0 else 1
    val sortingFilter = if (sorting is Sorting.Relevance) 0 else 1
    val filtersSelected = filters.count { it.isSelected }
    return filtersSelected + dateFilter + priceFilter + sortingFilter
}

/**
 * This uses the same rule as numberOfSelectedFilters but leaves out the date filter. The example
 * above would give 3 here.
 */
private fun SearchFilters.numberOfSelectedFiltersForFilterDetail(): Int {
    val sortingFilter = if (sorting is Sorting.Relevance) 0 else 1
    val priceFilter = if (priceFilter is PriceFilter.Any) 0 else 1
    val filtersSelected = filters.count { it.isSelected }
    return filtersSelected + sortingFilter + priceFilter
}

/**
 * Each group keeps the order the filters had in the source list. freeEventsOnly is true only for
 * PriceFilter.Free, and sortByDate only for Sorting.Date. Any other price or sorting value reads
 * as false.
 */
internal fun SearchFilters.toFilterDetailScreenUIModel(): FilterDetailContent {
    val eventTypes = this.filters.filterIsInstance<SearchFilters.SearchFilter.EventType>()
        .map { Filter(it.displayName, it.id, it.isSelected) }

    val eventCategories = this.filters.filterIsInstance<SearchFilters.SearchFilter.EventCategory>()
        .map { Filter(it.displayName, it.id, it.isSelected) }

    val languages = this.filters.filterIsInstance<SearchFilters.SearchFilter.Language>()
        .map { LanguageFilter(mapLanguageIdToStringRes(it.id), it.id, it.isSelected) }

    return FilterDetailContent(
        numberSelected = numberOfSelectedFiltersForFilterDetail(),
        categoryFilters = Filters.CategoryFilters(eventCategories, false),
        typeFilters = Filters.TypeFilters(eventTypes, false),
        freeEventsOnly = priceFilter == PriceFilter.Free,
        sortByDate = sorting == Sorting.Date,
        languageFilters = Filters.LanguageFilters(languages, false),
    )
}

/**
 * The id is compared against each SearchLanguageDto label. An id that matches none of them shows
 * as English rather than failing.
 */
internal fun mapLanguageIdToStringRes(languageId: String): Int = when (languageId) {
    SearchLanguageDto.ENGLISH.label -> R.string.language_picker_en
    SearchLanguageDto.GERMAN.label -> R.string.language_picker_de
    SearchLanguageDto.SPANISH.label -> R.string.language_picker_es
    SearchLanguageDto.FRENCH.label -> R.string.language_picker_fr
    SearchLanguageDto.ITALIAN.label -> R.string.language_picker_it
    SearchLanguageDto.DUTCH.label -> R.string.language_picker_nl
    SearchLanguageDto.PORTUGUESE.label -> R.string.language_picker_pt
    SearchLanguageDto.SWEDISH.label -> R.string.language_picker_sv
    else -> R.string.language_picker_en
}

/**
 * Only EventCategory entries are kept, so types and languages never reach the search screen list.
 * If at least one category is selected, only the selected ones remain. If none is selected, all of
 * them are shown. Example: [A selected, B unselected] gives [A], while [A, B] both unselected
 * gives [A, B].
 */
internal fun List<SearchFilters.SearchFilter>.toSearchFilterUIModel(): List<SearchFiltersUIModel.SearchFilterUIModel> {
    var eventCategories =
        this.filterIsInstance<SearchFilters.SearchFilter.EventCategory>()
            .map { SearchFiltersUIModel.SearchFilterUIModel(it.displayName, it.isSelected, it.id) }
    if (eventCategories.isNotEmpty()) {
        // When any category is selected, only show the selected ones
        if (eventCategories.any { it.isSelected }) {
            eventCategories = eventCategories.filter { it.isSelected }
        }
    }
    return eventCategories
}

/**
 * Each date choice maps to the UI value of the same name. CustomDate keeps its start and end
 * unchanged.
 */
internal fun DateFilter.toSearchFilterDateUIModel() = when (this) {
    DateFilter.Anytime -> SearchFiltersUIModel.DateSelected.Anytime
    DateFilter.Today -> SearchFiltersUIModel.DateSelected.Today
    DateFilter.Tomorrow -> SearchFiltersUIModel.DateSelected.Tomorrow
    DateFilter.ThisWeek -> SearchFiltersUIModel.DateSelected.ThisWeek
    DateFilter.ThisWeekend -> SearchFiltersUIModel.DateSelected.ThisWeekend
    is DateFilter.CustomDate -> SearchFiltersUIModel.DateSelected.CustomDate(
        this.start,
        this.end,
    )
}
