/*
 * Holds the search screen's filter state: the typed query, the location, the filter options with a
 * selected count, and a date choice that is either a preset or a custom range.
 */
package com.callevik.android.features.search.presentation.model.state

import androidx.compose.ui.text.input.TextFieldValue
import java.time.ZonedDateTime

data class SearchFiltersUIModel(
    val textFieldValue: TextFieldValue,
    val location: SearchLocation,
    val filters: List<SearchFilterUIModel>,
    val numberSelected: Int,
    val dateSelected: DateSelected
) {
    /**
     * Sealed, so a `when` over the date choice can cover the five presets and CustomDate without
     * an else branch.
     */
    sealed class DateSelected {
        object Anytime : DateSelected()
        object Today : DateSelected()
        object Tomorrow : DateSelected()
        object ThisWeek : DateSelected()
        object ThisWeekend : DateSelected()
        /**
         * endDate is nullable, so a custom choice may carry only a start date.
         */
        data class CustomDate(val startDate: ZonedDateTime, val endDate: ZonedDateTime?) : DateSelected()
    }

    /**
     * A single search filter option and whether it is selected.
     */
    data class SearchFilterUIModel(
        val name: String,
        val isSelected: Boolean,
        val id: String
    )
}
