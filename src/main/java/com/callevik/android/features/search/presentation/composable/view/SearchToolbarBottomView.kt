/*
 * Draws the lower part of the search toolbar: a location pill above a horizontally scrolling row
 * of chips. All text and selection state come from the SearchFiltersUIModel passed in, and every
 * tap is forwarded to a caller lambda, so the composable keeps no state of its own and changes
 * only when the model is recomposed with new values. The row shows the optional filter-count chip
 * first, then the date chip, then one chip per entry in the model's filter list.
 */
package com.callevik.android.features.search.presentation.composable.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.search.R
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.features.search.presentation.model.state.SearchLocation
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.chip.StatelessSelectableEBChip
import com.callevik.android.ui.chip.selectablePrimaryChipStyle
import com.callevik.android.ui.time.SearchDateFormatter
import com.callevik.android.ui.locationPill.SearchLocationPill

@Suppress("LongMethod")
@Composable
fun SearchToolbarBottomView(
    lazyListState: LazyListState,
    searchFiltersUiModel: SearchFiltersUIModel,
    searchDateFormatter: SearchDateFormatter,
    isFilterSearchBarFeatureEnabled: Boolean,
    dateCalendarPillClickedAction: () -> Unit,
    filterPillClickedAction: () -> Unit,
    locationPillClickedAction: () -> Unit,
    filterSelectedAction: (String) -> Unit
) {
    // Read once into a local so that the when below can smart-cast it to the Location and
    // UnidentifiedLocation subtypes and read their name.
    val searchLocation = searchFiltersUiModel.location
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(EBTheme.colors.background)
    ) {
        SearchLocationPill(
            locationText = when (searchLocation) {
                is SearchLocation.Location -> searchLocation.name
                // Online is matched as a single object rather than with is, and has no name field,
                // so its label comes from a string resource; because this when is used as a value
                // it must cover every case, so a new location subtype needs a branch here.
                SearchLocation.Online -> stringResource(id = R.string.search_screen_online_text)
                is SearchLocation.UnidentifiedLocation -> searchLocation.name
            },
            onClickListener = { locationPillClickedAction() }
        )
        // The scroll state is supplied by the caller, so the row's position is kept across
        // recompositions and can be read or moved from outside.
        LazyRow(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.normal, vertical = Spacing.xSmall),
            state = lazyListState
        ) {
            // With the search bar filter on, the bar opens the filters and the row leaves out its pill.
            if (!isFilterSearchBarFeatureEnabled) item {
                val numberSelected = searchFiltersUiModel.numberSelected
                // The label depends on the count; for example 0 gives the plural filters text
                // alone, 1 gives "1" plus the singular text, and 3 gives "3" plus the plural text;
                // any count other than 0 or 1 takes the else branch.
                val chipTitle = when {
                    numberSelected == 0 -> {
                        stringResource(R.string.search_screen_filters_text)
                    }

                    numberSelected == 1 -> {
                        numberSelected.toString() + " " + stringResource(R.string.search_screen_filter_text)
                    }

                    else -> {
                        numberSelected.toString() + " " + stringResource(R.string.search_screen_filters_text)
                    }
                }
                // Highlighted as soon as at least one filter is selected; a tap opens the filters
                // through the caller and does not change the count here.
                StatelessSelectableEBChip(
                    modifier = Modifier
                        .padding(horizontal = Spacing.xxSmall),
                    text = chipTitle,
                    selected = (searchFiltersUiModel.numberSelected > 0),
                    onSelect = { filterPillClickedAction() },
                    style = selectablePrimaryChipStyle,
                    leadingIcon = R.drawable.ic_filter_chunky_24dp,
                    trailingIcon = R.drawable.ic_chevron_down_chunky_24dp
                )
            }
            item {
                val dateSelected = searchFiltersUiModel.dateSelected
                // Every date option maps to its own label, so the when has no else and must be
                // extended if a new DateSelected case appears.
                val chipTitle = when (dateSelected) {
                    SearchFiltersUIModel.DateSelected.Anytime -> {
                        stringResource(R.string.search_screen_date_filter_text_anytime)
                    }

                    SearchFiltersUIModel.DateSelected.ThisWeek -> {
                        stringResource(R.string.search_screen_date_filter_text_this_week)
                    }

                    SearchFiltersUIModel.DateSelected.ThisWeekend -> {
                        stringResource(R.string.search_screen_date_filter_text_this_weekend)
                    }

                    SearchFiltersUIModel.DateSelected.Today -> {
                        stringResource(R.string.search_screen_date_filter_text_today)
                    }

                    SearchFiltersUIModel.DateSelected.Tomorrow -> {
                        stringResource(R.string.search_screen_date_filter_text_tomorrow)
                    }

                    is SearchFiltersUIModel.DateSelected.CustomDate -> {
                        // A custom range is the only case whose text is built from data, joining
                        // its start and end dates through the supplied formatter.
                        searchDateFormatter.formatSearchDateRange(dateSelected.startDate, dateSelected.endDate)
                    }
                }
                // Anytime is the unselected default, so any other date choice, including a custom
                // range, highlights this chip.
                StatelessSelectableEBChip(
                    modifier = Modifier
                        .padding(horizontal = Spacing.xxSmall),
                    text = chipTitle,
                    selected = (dateSelected != SearchFiltersUIModel.DateSelected.Anytime),
                    onSelect = { dateCalendarPillClickedAction() },
                    style = selectablePrimaryChipStyle,
                    leadingIcon = R.drawable.ic_calendar_chunky_24dp,
                    trailingIcon = R.drawable.ic_chevron_down_chunky_24dp
                )
            }
            // No key is given, so chips are tracked by list position; a tap reports only the
            // filter's id, and the new selected state arrives back through an updated model.
            items(searchFiltersUiModel.filters) { filter ->
                StatelessSelectableEBChip(
                    modifier = Modifier
                        .padding(horizontal = Spacing.xxSmall),
                    text = filter.name,
                    selected = filter.isSelected,
                    onSelect = { filterSelectedAction(filter.id) },
                    style = selectablePrimaryChipStyle
                )
            }
        }
    }

}
