/*
 * Filter groups, each pairing its options with an expanded flag; the language group holds
 * LanguageFilter instead of Filter.
 */
package com.callevik.android.features.search.presentation.model.state

sealed class Filters {
    data class LanguageFilters(
        val filters: List<LanguageFilter>,
        val expanded: Boolean
    ) : Filters()

    data class TypeFilters(
        val filters: List<Filter>,
        val expanded: Boolean
    ) : Filters()

    data class CategoryFilters(
        val filters: List<Filter>,
        val expanded: Boolean
    ) : Filters()
}
