/*
 * Adds the filter-detail skeleton to a lazy list with every content slot empty and every action a
 * no-op, so only the skeleton's own layout shows.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.lazy.LazyListScope
import com.callevik.android.features.search.presentation.composable.view.filterDetailSkeleton

fun LazyListScope.filterDetailLoadingView() {
    // All expanded and checked flags are false, so every section renders collapsed and unchecked,
    // and taps on show-all or the checkboxes do nothing.
    filterDetailSkeleton(
        categoryFilterView = {},
        typeFilterView = {},
        languageFilterView = {},
        showAllButtonClickedAction = {},
        onlyFreeEventsCheckAction = {},
        sortByDateCheckAction = {},
        categoriesExpanded = false,
        typesExpanded = false,
        languagesExpanded = false,
        onlyFreeEventsChecked = false,
        sortByDateChecked = false,
    )
}
