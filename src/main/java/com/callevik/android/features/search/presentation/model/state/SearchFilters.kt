/*
 * Holds the filter state the search screen shows: the filter chips, how many of them are selected,
 * and the chosen date range.
 */
package com.callevik.android.features.search.presentation.model.state

class SearchFilters(
    val filters: List<SearchFilter>,
    val numberSelected: Int,
    val dateSelected: DateSelected,
) {
    class SearchFilter(
        val name: String,
        val isSelected: Boolean,
        val id: String,
    )

    sealed class DateSelected {
        object Anytime : DateSelected()
        object Today : DateSelected()
        object Tomorrow : DateSelected()
        object ThisWeek : DateSelected()
        object ThisWeekend : DateSelected()
        class CustomDate(
            val startDate: String,
            val endDate: String,
        ) : DateSelected()
    }

    internal fun toDomainModel() {
    }
}
