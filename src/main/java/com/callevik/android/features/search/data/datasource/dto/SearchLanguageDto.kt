package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters

/**
 * The label is used both as the display text and as the id. Every language starts unselected.
 */
fun SearchLanguageDto.toDomainModel() =
    SearchFilters.SearchFilter.Language(
        label = label,
        isSelected = false,
        id = label,
    )

/**
 * The languages search can be narrowed to; the label is the language's two-letter code, as the
 * search request sends it.
 */
enum class SearchLanguageDto(val label: String) {
    ENGLISH("en"),
    GERMAN("de"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    DUTCH("nl"),
    PORTUGUESE("pt"),
    SWEDISH("sv"),
}
