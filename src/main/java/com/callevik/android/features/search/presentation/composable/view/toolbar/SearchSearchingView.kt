/*
 * Turns the search screen's "searching" state into LazyColumn content. searchSearchingView adds up
 * to three sections to a LazyListScope in a fixed order: previous searches, then popular queries,
 * then suggested events. Each section is added only when its list is non-empty, and each starts
 * with a SearchingViewTitle header. Taps on previous and popular rows both send the query string
 * to the same searchClickedAction. The cross on a previous-search row sends it to
 * previousSearchClearedAction instead. Nothing here removes a row; it stays until the caller
 * passes a different list.
 */
package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.callevik.android.features.search.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.ClickOnlyHorizontalEventCard
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.CrossIconSize
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.time.EventDateTimeFormatter
import unnamed.EBBodyLargeText
import unnamed.EBBodySmallText

/**
 * Shows one popular query as a trending icon followed by the query text. The clickable modifier
 * comes after padding, so it covers only the area inside the Spacing.normal and Spacing.small
 * insets, not the padding itself.
 */
@Composable
fun PopularSearchQuery(
    popularSearchQuery: String,
    popularSearchClickedAction: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.normal,
                vertical = Spacing.small
            )
            .clickable { popularSearchClickedAction(popularSearchQuery) }) {
        // The icon's end padding is applied after constrainAs, so it counts in the logo's measured
        // width. Linking the title to logo.end therefore leaves a Spacing.normal gap between icon
        // and text.
        val (logo, title) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.ic_trending_24dp),
            contentDescription = null,
            tint = EBTheme.colors.bodyText,
            modifier = Modifier
                .constrainAs(logo) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .padding(end = Spacing.normal)
        )
        // With maxLines = 1, a long query stays on a single line.
        EBBodySmallText(
            text = popularSearchQuery,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(logo.end)
                centerVerticallyTo(parent)
            },
            maxLines = 1
        )
    }
}

/**
 * Shows one stored query with a clock icon and a trailing cross. This row has only horizontal
 * padding, so its height comes from its tallest child.
 */
@Composable
fun PreviousSearchItem(
    previousSearchQuery: String,
    previousSearchClickedAction: (String) -> Unit,
    previousSearchClearedAction: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = Spacing.normal)
            .clickable { previousSearchClickedAction(previousSearchQuery) }
    ) {
        val (icon, query, close) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_24dp),
            contentDescription = null,
            tint = EBTheme.colors.bodyText,
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .padding(end = Spacing.normal)
        )
        EBBodySmallText(
            text = previousSearchQuery,
            modifier = Modifier.constrainAs(query) {
                start.linkTo(icon.end)
                centerVerticallyTo(parent)
            },
            maxLines = 1
        )
        // The cross is pinned to the parent's end, independent of the query text's constraints.
        EBCrossIcon(
            modifier = Modifier.constrainAs(close) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            iconSize = CrossIconSize.Normal,
            tint = EBTheme.colors.bodyText
        ) {
            // Runs whenever EBCrossIcon invokes its trailing lambda and passes this row's query,
            // so the caller can tell which entry to clear.
            previousSearchClearedAction(previousSearchQuery)
        }
    }
}

/**
 * Not composable itself: it only registers item and items entries, which LazyColumn composes
 * lazily. The string resources are therefore resolved inside the item lambdas.
 */
fun LazyListScope.searchSearchingView(
    previousSearches: List<String>,
    popularQueries: List<String>,
    suggestedEvents: List<EventCardModel>,
    eventDateTimeFormatter: EventDateTimeFormatter,
    searchClickedAction: (String) -> Unit,
    previousSearchClearedAction: (String) -> Unit,
    eventClickedAction: (String, Boolean) -> Unit
) {
    if (previousSearches.isNotEmpty()) {
        item {
            SearchingViewTitle(text = stringResource(id = R.string.search_previous_searches_title))
        }
        // These items have no key, so previous and popular rows are identified by position in the
        // list.
        items(
            count = previousSearches.size
        ) { i ->
            val previousSearch = previousSearches[i]
            PreviousSearchItem(
                previousSearchQuery = previousSearch,
                previousSearchClickedAction = searchClickedAction,
                previousSearchClearedAction = previousSearchClearedAction
            )
        }
    }
    if (popularQueries.isNotEmpty()) {
        item {
            SearchingViewTitle(text = stringResource(id = R.string.search_popular_title))
        }
        items(
            count = popularQueries.size
        ) { i ->
            val popularQuery = popularQueries[i]
            PopularSearchQuery(
                popularSearchQuery = popularQuery,
                popularSearchClickedAction = searchClickedAction
            )
        }
    }
    if (suggestedEvents.isNotEmpty()) {
        item {
            SearchingViewTitle(text = stringResource(id = R.string.search_suggested_events_title))
        }
        // Suggested events are keyed by id. Lazy lists reject duplicate keys, so ids must be
        // unique within suggestedEvents.
        items(
            count = suggestedEvents.size,
            key = { i ->
                suggestedEvents[i].id
            }) { i ->
            val event = suggestedEvents[i]
            ClickOnlyHorizontalEventCard(
                model = event,
                eventDateTimeFormatter = eventDateTimeFormatter,
                onClick = { eventId, _ -> eventClickedAction(eventId, false) }
            )
        }
    }
}

/**
 * Section header in large body text, with padding on the text inside a full-width row.
 */
@Composable
private fun SearchingViewTitle(text: String) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        EBBodyLargeText(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                    vertical = Spacing.small
                )
        )
    }
}
