/*
 * Adds search results to a lazy list: no results become a single error item; otherwise an optional
 * heading, then sponsored cards, then ordinary cards. Both kinds are drawn by SearchEventCard,
 * which reduces the grid card's click to a plain callback. The Boolean passed to
 * eventClickedAction is true only for sponsored cards, and each card reports being shown through
 * its own callback.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.search.R
import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.GridEventCard
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.error.CompactErrorStateWithLink
import com.callevik.android.ui.icons.RoundedWarningIcon
import com.callevik.android.ui.time.EventDateTimeFormatter
import unnamed.EBHeadingSmallText

/**
 * The results of a search (written from SearchScreen's call and the items its
 * ComposableSingletons keep: the recent-searches heading and the empty results item). Sponsored
 * events come first, in a row for the carousel approach; the last result asks for the next page
 * while the list is not at its end.
 */
@Suppress("LongParameterList")
internal fun LazyListScope.searchContentView(
    state: SearchState.Content,
    eventDateTimeFormatter: EventDateTimeFormatter,
    eventClickedAction: (String, Boolean) -> Unit,
    bookmarkClickedAction: (EventCardModel, Boolean) -> Unit,
    shareClickedAction: (EventCardModel) -> Unit,
    endOfFeedReachedAction: () -> Unit,
    onEventShown: (EventCardModel) -> Unit,
    sponsoredApproach: AdsSponsoredExperiment.SponsoredApproach,
    onSponsoredShown: (EventCardModel) -> Unit,
    onSponsoredClick: (EventCardModel) -> Unit,
) {
    // Empty results end the list here, so the heading, sponsored events and paging request are all
    // skipped even when sponsored events exist.
    if (state.eventCardModels.isEmpty()) {
        item {
            CompactErrorStateWithLink(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(vertical = Spacing.xxxLarge)
                    .background(EBTheme.colors.background),
                titleMessage = stringResource(R.string.new_search_result_no_events_found),
                errorMessage = stringResource(R.string.new_search_result_no_events_expanded),
                ctaText = stringResource(R.string.try_again),
                icon = { RoundedWarningIcon() }
            )
        }
        return
    }
    // An empty query searches with the recent keywords.
    if (state.searchFiltersUiModel.textFieldValue.text.isBlank()) {
        // isBlank also treats a query of only spaces as empty, so the heading shows for it too.
        item {
            Spacer(Modifier.size(Spacing.large))
            EBHeadingSmallText(
                text = stringResource(R.string.based_on_your_most_recent_searches_label),
                modifier = Modifier.padding(horizontal = Spacing.normal)
            )
            Spacer(Modifier.size(Spacing.large))
        }
    }
    // Shared by both sponsored layouts: the impression fires when the card enters composition and
    // again if its id changes.
    val sponsoredCard: @Composable (EventCardModel) -> Unit = { event ->
        LaunchedEffect(event.id) { onSponsoredShown(event) }
        SearchEventCard(event, eventDateTimeFormatter, bookmarkClickedAction, shareClickedAction) {
            // The sponsored click is reported before navigation is asked for.
            onSponsoredClick(event)
            eventClickedAction(event.id, true)
        }
    }
    if (state.sponsoredEvents.isNotEmpty()) {
        // Any approach other than CAROUSEL lays sponsored cards out as separate list items above
        // the results.
        if (sponsoredApproach == AdsSponsoredExperiment.SponsoredApproach.CAROUSEL) {
            // One list item holds the whole horizontal row, so the sponsored cards scroll sideways
            // together as one entry of the outer list.
            item { LazyRow { items(state.sponsoredEvents) { sponsoredCard(it) } } }
        } else {
            items(state.sponsoredEvents) { sponsoredCard(it) }
        }
    }
    // A card leaving the lazy list's composition disposes its effects, so scrolling it back in
    // reports it shown again.
    itemsIndexed(state.eventCardModels) { index, event ->
        LaunchedEffect(event.id) { onEventShown(event) }
        // With 20 cards, index 19 asks for more; keying on size means the request runs once per
        // page: when 40 cards arrive, index 39 is last and asks again, while a stable size asks no
        // more.
        if (index == state.eventCardModels.lastIndex && !state.endOfList) {
            LaunchedEffect(state.eventCardModels.size) { endOfFeedReachedAction() }
        }
        // false marks an ordinary result, unlike the sponsored path.
        SearchEventCard(event, eventDateTimeFormatter, bookmarkClickedAction, shareClickedAction) {
            eventClickedAction(event.id, false)
        }
    }
}

/**
 * The grid card's three click arguments are dropped, since each caller's closure already holds its
 * event.
 */
@Composable
private fun SearchEventCard(
    event: EventCardModel,
    eventDateTimeFormatter: EventDateTimeFormatter,
    bookmarkClickedAction: (EventCardModel, Boolean) -> Unit,
    shareClickedAction: (EventCardModel) -> Unit,
    onClick: () -> Unit,
) {
    GridEventCard(
        model = event,
        dateTimeFormatter = eventDateTimeFormatter,
        onClick = { _, _, _ -> onClick() },
        onBookmarkClick = bookmarkClickedAction,
        onShareClick = shareClickedAction,
        modifier = Modifier.padding(horizontal = Spacing.normal, vertical = Spacing.small),
    )
}
