package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters

/**
 * The label is used both as the display text and as the id. Every language starts unselected.
 */
fun SearchLanguageDto.toDomainModel() =
    SearchFilters.SearchFilter.Language(
        label = label,
        isSelected = false,
        languageId = label,
    )
