/*
 * Builds the search filter panel as a series of lazy list items: a top spacer, then category,
 * event type and language groups, each made of a caller-supplied view, a show all or show less
 * link and a spacer, then a free-events switch and a relevance-or-date sort choice. Nothing here
 * holds state. The expanded and checked flags come in from the caller, and every interaction goes
 * back through a callback, so labels, the switch and the selection change only after the caller
 * updates its state and recomposes.
 */
package com.callevik.android.features.search.presentation.composable.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.model.state.FilterType
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.button.EBSegmentedButton
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodyLargeText

/**
 * Must run inside a LazyColumn or LazyRow builder. Items are added in the order written and have
 * no keys, so the list identifies them by position.
 */
internal fun LazyListScope.filterDetailSkeleton(
    categoryFilterView: @Composable () -> Unit,
    typeFilterView: @Composable () -> Unit,
    languageFilterView: @Composable () -> Unit,
    showAllButtonClickedAction: (FilterType) -> Unit,
    onlyFreeEventsCheckAction: () -> Unit,
    sortByDateCheckAction: () -> Unit,
    categoriesExpanded: Boolean,
    typesExpanded: Boolean,
    languagesExpanded: Boolean,
    onlyFreeEventsChecked: Boolean,
    sortByDateChecked: Boolean
) {
    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    // category filter
    item {
        categoryFilterView()
    }
    item {
        // The label follows categoriesExpanded, so true shows the show-less text. The click only
        // reports FilterType.CATEGORY, and the caller must invert the flag itself. The type and
        // language links below work the same way.
        EBButtonLink(
            if (categoriesExpanded) {
                stringResource(id = R.string.show_less_categories_text)
            } else {
                stringResource(id = R.string.show_all_categories_text)
            },
            onClick = {
                showAllButtonClickedAction(FilterType.CATEGORY)
            },
            horizontalPadding = Spacing.normal,
            verticalPadding = 0.dp
        )
    }
    item {
        Spacer(modifier = Modifier.height(Spacing.normal))
    }
    // event type filter
    item {
        typeFilterView()
    }
    item {
        EBButtonLink(
            if (typesExpanded) {
                stringResource(id = R.string.show_less_event_types_text)
            } else {
                stringResource(id = R.string.show_all_event_types_text)
            },
            onClick = {
                showAllButtonClickedAction(FilterType.TYPE)
            },
            horizontalPadding = Spacing.normal,
            verticalPadding = 0.dp
        )
    }
    item {
        Spacer(modifier = Modifier.height(Spacing.normal))
    }
    // language filter
    item {
        languageFilterView()
    }
    item {
        EBButtonLink(
            if (languagesExpanded) {
                stringResource(id = R.string.show_less_languages_text)
            } else {
                stringResource(id = R.string.show_all_languages_text)
            },
            onClick = {
                showAllButtonClickedAction(FilterType.LANGUAGE)
            },
            horizontalPadding = Spacing.normal,
            verticalPadding = 0.dp
        )
    }
    item { Spacer(modifier = Modifier.height(Spacing.normal)) }
    item {
        // only free events switch
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EBBodyLargeText(
                text = stringResource(id = R.string.only_free_events_text),
                modifier = Modifier.padding(start = Spacing.normal)
            )
            // The switch's new checked value is ignored and a bare callback fires instead. The
            // caller must invert onlyFreeEventsChecked, or the switch stays where it was.
            Switch(
                checked = onlyFreeEventsChecked,
                onCheckedChange = { onlyFreeEventsCheckAction() },
                modifier = Modifier.padding(end = Spacing.normal)
            )
        }
    }
    item { Spacer(modifier = Modifier.height(Spacing.normal)) }
    // sort by relevance or date
    item {
        val segments = listOf(
            stringResource(id = R.string.relevence_text),
            stringResource(id = R.string.date_text)
        )
        // Segment order sets this mapping: index 0 is relevance and index 1 is date. A
        // sortByDateChecked value of true therefore selects the second segment.
        val selectedSegmentIndex = if (sortByDateChecked) 1 else 0
        EBSegmentedButton(
            modifier = Modifier.padding(
                start = Spacing.normal,
                end = Spacing.normal,
                bottom = Spacing.normal
            ),
            items = segments,
            defaultSelectedItemIndex = selectedSegmentIndex
        ) {
            // The lambda does not read which segment was picked, so the caller gets the same
            // signal for either choice.
            sortByDateCheckAction()
        }
    }
}
