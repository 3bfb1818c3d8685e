/*
 * Lays out a full-screen filter detail screen with a toolbar on top, a scrollable list filled by
 * the caller, and an apply-filters button at the bottom, stacked vertically in a ConstraintLayout.
 * The caller owns the filter state. The selected-filter count sets whether the clear-all link is
 * enabled and what the apply button's label says. The apply button's enabled flag and all three
 * click callbacks are passed straight through. Only the list's scroll state is held here, and it
 * only picks the list's background color.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.composable.view.toolbar.SearchToolbarView
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.dimension.Spacing

@Composable
fun FilterDetailParentView(
    applyFiltersButtonClickedAction: () -> Unit,
    clearAllButtonClickedAction: () -> Unit,
    backButtonClickedAction: () -> Unit,
    applyFiltersButtonEnabled: Boolean,
    numberOfSelectedFilters: Int,
    childView: LazyListScope.() -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.background)
    ) {
        // The three references are linked edge to edge, so the toolbar, list and button stack as
        // one vertical chain from the parent's top to its bottom.
        val (toolbar, content, applyFiltersButton) = createRefs()

        val listState = rememberLazyListState()
        // The list gets the surface color once it has been scrolled away from the top
        val showBackground by remember {
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scroll pixel. For example, index 0 with offset 0 gives false, and index 0 with
            // offset 12 gives true.
            derivedStateOf {
                listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
            }
        }

        // The clear-all link is enabled only when at least one filter is selected.
        SearchToolbarView(
            modifier = Modifier.constrainAs(toolbar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(content.top)
            },
            titleResId = R.string.fiters_header_text,
            actionView = {
                EBButtonLink(
                    text = stringResource(R.string.clear_all_text),
                    onClick = clearAllButtonClickedAction,
                    modifier = it.padding(end = Spacing.normal),
                    enabled = numberOfSelectedFilters > 0,
                    0.dp,
                    0.dp
                )
            },
            backButtonClickedAction = backButtonClickedAction
        )

        // childView runs in LazyListScope, so the caller adds the list's items directly.
        LazyColumn(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(toolbar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(applyFiltersButton.top)
                    // fillToConstraints makes the list take only the height left between the
                    // toolbar and the button. The list then scrolls instead of pushing the button
                    // off-screen.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .background(
                    if (showBackground) {
                        EBTheme.colors.surface
                    } else {
                        EBTheme.colors.background
                    }
                ),
            state = listState,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = childView,
        )

        Column(
            modifier = Modifier
                .constrainAs(applyFiltersButton) {
                    top.linkTo(content.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Anchoring the button's column to the parent's bottom keeps the button pinned
                    // while the list above it scrolls.
                    bottom.linkTo(parent.bottom)
                }
                .background(EBTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count is added to the label only when it is non-zero. With 0 the plain text
            // shows, and with 3 the text ends in " (3)". Whether the button is enabled comes from
            // the caller, not from this count.
            EBButtonSecondary(
                text = if (numberOfSelectedFilters == 0) {
                    stringResource(R.string.apply_filters_button_text)
                } else {
                    stringResource(R.string.apply_filters_button_text) + " ($numberOfSelectedFilters)"
                },
                onClick = applyFiltersButtonClickedAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.normal),
                enabled = applyFiltersButtonEnabled
            )
        }
    }
}
