/*
 * Adds the filter-detail section to a lazy list by handing filterDetailSkeleton three chip groups
 * (category, type and language) together with the checkbox states and callbacks it needs. Each
 * group lays its filters out as selectable chips in a wrapping row. A group shows only its first
 * five chips until its expanded flag is true, and animates the rest in and out. Nothing is
 * remembered here: selection, expansion and the checkbox flags all come from FilterDetailContent,
 * so the screen changes only when the caller passes new content.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.search.presentation.composable.view.filterDetailSkeleton
import com.callevik.android.features.search.presentation.model.state.FilterDetailContent
import com.callevik.android.features.search.presentation.model.state.FilterType
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.chip.StatelessSelectableEBChip
import com.callevik.android.ui.chip.selectablePrimaryChipStyle
import com.callevik.android.ui.utilities.acquireEnterTransition
import com.callevik.android.ui.utilities.acquireExitTransition
import com.google.accompanist.flowlayout.FlowRow

/**
 * Being an extension on LazyListScope, this can only be called from a lazy list's content builder.
 * Every user action is forwarded unchanged through the callbacks, so the caller owns all state
 * changes.
 */
fun LazyListScope.filterDetailContentView(
    filterDetailContent: FilterDetailContent,
    filterClickedAction: (filterId: String) -> Unit,
    showAllButtonClickedAction: (filterType: FilterType) -> Unit,
    onlyFreeEventsCheckAction: () -> Unit,
    sortByDateCheckAction: () -> Unit
) {

    // The same expanded flags that decide chip visibility are also passed to the skeleton beside
    // showAllButtonClickedAction, so the skeleton and the chips read one source for each group.
    filterDetailSkeleton(
        categoryFilterView = {
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = Spacing.small)
            ) {
                // All filters are iterated, and index decides visibility. With 8 categories and
                // expanded false, indices 0–4 are shown and 5–7 are hidden. Setting expanded to
                // true animates 5–7 in with the shared enter transition.
                filterDetailContent.categoryFilters.filters
                    .forEachIndexed { index, filter ->
                        AnimatedVisibility(
                            visible = filterDetailContent.categoryFilters.expanded
                                || index < 5,
                            enter = acquireEnterTransition(),
                            exit = acquireExitTransition()
                        ) {
                            // The chip does not toggle itself: selected reads filter.isSelected,
                            // and a tap only reports filter.id, so the highlight changes only
                            // after the caller updates the content.
                            StatelessSelectableEBChip(
                                modifier = Modifier.padding(Spacing.xSmall),
                                text = filter.displayName,
                                selected = filter.isSelected,
                                onSelect = { filterClickedAction(filter.id) },
                                style = selectablePrimaryChipStyle
                            )
                        }
                    }
            }
        },
        typeFilterView = {
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = Spacing.small)
            ) {
                // Type filters use the same five-chip limit, gated by typeFilters.expanded rather
                // than by the category flag.
                filterDetailContent.typeFilters.filters
                    .forEachIndexed { index, filter ->
                        AnimatedVisibility(
                            visible = filterDetailContent.typeFilters.expanded
                                || index < 5,
                            enter = acquireEnterTransition(),
                            exit = acquireExitTransition()
                        ) {
                            // Category and type chips both report taps through
                            // filterClickedAction, so filter ids must differ across groups if the
                            // caller uses the id alone to find the filter.
                            StatelessSelectableEBChip(
                                modifier = Modifier.padding(Spacing.xSmall),
                                text = filter.displayName,
                                selected = filter.isSelected,
                                onSelect = { filterClickedAction(filter.id) },
                                style = selectablePrimaryChipStyle
                            )
                        }
                    }
            }
        },
        languageFilterView = {
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = Spacing.small)
            ) {
                // Language filters follow the same five-chip limit, gated by
                // languageFilters.expanded.
                filterDetailContent.languageFilters.filters
                    .forEachIndexed { index, filter ->
                        AnimatedVisibility(
                            visible = filterDetailContent.languageFilters.expanded
                                || index < 5,
                            enter = acquireEnterTransition(),
                            exit = acquireExitTransition()
                        ) {
                            // Here displayName is a string resource id and is resolved with
                            // stringResource, unlike the plain text used by the other two groups.
                            StatelessSelectableEBChip(
                                modifier = Modifier.padding(Spacing.xSmall),
                                text = stringResource(filter.displayName),
                                selected = filter.isSelected,
                                onSelect = { filterClickedAction(filter.id) },
                                style = selectablePrimaryChipStyle
                            )
                        }
                    }
            }
        },
        showAllButtonClickedAction = showAllButtonClickedAction,
        onlyFreeEventsCheckAction = onlyFreeEventsCheckAction,
        sortByDateCheckAction = sortByDateCheckAction,
        categoriesExpanded = filterDetailContent.categoryFilters.expanded,
        typesExpanded = filterDetailContent.typeFilters.expanded,
        languagesExpanded = filterDetailContent.languageFilters.expanded,
        onlyFreeEventsChecked = filterDetailContent.freeEventsOnly,
        sortByDateChecked = filterDetailContent.sortByDate
    )
}
