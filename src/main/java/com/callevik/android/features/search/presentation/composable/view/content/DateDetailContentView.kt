/*
 * Renders a full-screen picker for the search date filter: a fixed toolbar sits above a scrollable
 * list of preset date rows and one custom-date row. The current choice arrives as a
 * SearchFiltersUIModel.DateSelected, and each row is highlighted when that value's type matches
 * the row. Tapping a preset row reports its value through dateClickedAction, while the custom row
 * calls chooseADateClickedAction. No selection state is kept here, so the highlight moves only
 * when the caller recomposes with a new dateSelected.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.composable.view.toolbar.SearchToolbarView
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.time.SearchDateFormatter

import unnamed.EBHeadingMediumText

@Composable
fun DateDetailContentView(
    dateSelected: SearchFiltersUIModel.DateSelected,
    searchDateFormatter: SearchDateFormatter,
    backButtonClickedAction: () -> Unit,
    dateClickedAction: (SearchFiltersUIModel.DateSelected) -> Unit,
    chooseADateClickedAction: () -> Unit
) {
    // The outer column fills the screen with the theme background. Only the inner column carries
    // the scroll modifier, so the toolbar stays pinned while the rows scroll beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar is placed outside the scrolling column, which keeps the back action
        // reachable however far the list is scrolled.
        SearchToolbarView(
            titleResId = R.string.date_detail_header_text,
            backButtonClickedAction = backButtonClickedAction

        )

        // Modifier.verticalScroll both tracks drag deltas and offsets the content, so rows past the
        // screen edge can be scrolled into view.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Selection is tested with `is`, so it depends only on the type of dateSelected. The
            // click always sends this row's own value, so tapping the row that is already selected
            // still fires dateClickedAction.
            DateDetailItem(
                text = stringResource(R.string.search_screen_date_filter_text_anytime),
                selected = dateSelected is SearchFiltersUIModel.DateSelected.Anytime,
                onClick = {
                    dateClickedAction(SearchFiltersUIModel.DateSelected.Anytime)
                }
            )

            DateDetailItem(
                text = stringResource(R.string.search_screen_date_filter_text_today),
                selected = dateSelected is SearchFiltersUIModel.DateSelected.Today,
                onClick = {
                    dateClickedAction(SearchFiltersUIModel.DateSelected.Today)
                }
            )

            DateDetailItem(
                text = stringResource(R.string.search_screen_date_filter_text_tomorrow),
                selected = dateSelected is SearchFiltersUIModel.DateSelected.Tomorrow,
                onClick = {
                    dateClickedAction(SearchFiltersUIModel.DateSelected.Tomorrow)
                }
            )

            DateDetailItem(
                text = stringResource(R.string.search_screen_date_filter_text_this_week),
                selected = dateSelected is SearchFiltersUIModel.DateSelected.ThisWeek,
                onClick = {
                    dateClickedAction(SearchFiltersUIModel.DateSelected.ThisWeek)
                }
            )

            DateDetailItem(
                text = stringResource(R.string.search_screen_date_filter_text_this_weekend),
                selected = dateSelected is SearchFiltersUIModel.DateSelected.ThisWeekend,
                onClick = {
                    dateClickedAction(SearchFiltersUIModel.DateSelected.ThisWeekend)
                }
            )

            // When a CustomDate is selected, the label shows its range as formatted by
            // formatSearchDateRange. Otherwise the label shows the generic choose-a-date text.
            // Clicking this row never calls dateClickedAction, even when a custom range is already
            // selected; it hands off to chooseADateClickedAction.
            DateDetailItem(
                text = if (dateSelected is SearchFiltersUIModel.DateSelected.CustomDate) {
                    // The `is` check in the condition smart-casts dateSelected, which is what
                    // allows startDate and endDate to be read here.
                    searchDateFormatter.formatSearchDateRange(
                        dateSelected.startDate,
                        dateSelected.endDate
                    )
                } else {
                    stringResource(R.string.choose_a_date_text)
                },
                selected = dateSelected is SearchFiltersUIModel.DateSelected.CustomDate,
                onClick = {
                    chooseADateClickedAction()
                }
            )
        }
    }
}

/**
 * Draws one tappable option row. Being selected changes the text colour from bodyText to primary
 * and adds a trailing check icon in the primary tint.
 */
@Composable
fun DateDetailItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Padding comes before clickable in the chain, so the outer Spacing.normal margin lies outside
    // the tap area. SpaceBetween pushes the check icon to the far end of the full-width row.
    Row(
        modifier = Modifier
            .padding(Spacing.normal)
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EBHeadingMediumText(
            text = text,
            color = if (selected) {
                EBTheme.colors.primary
            } else {
                EBTheme.colors.bodyText
            }
        )

        // The icon is composed only for the selected row. Unselected rows hold just their text,
        // which stays at the start.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check_chunky_24dp),
                contentDescription = "",
                tint = EBTheme.colors.primary
            )
        }
    }
}
