/*
 * Draws a weekend guide section: a column with a stretched background image, an uppercase title
 * and subtitle, then a horizontally scrolling row of event cards with circular position indicators
 * under it. WeekendBucket passes its events and date formatter to HorizontalEventCarousel and
 * turns each card click into a listener call. The carousel's scroll state also decides which
 * indicator is marked current.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.presentation.listener.WeekendGuideListener
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter

import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText

@Composable
internal fun WeekendBucket(
    events: List<EventCardModel>,
    eventDateTimeFormatter: EventDateTimeFormatter,
    listener: WeekendGuideListener
) {
    // FillBounds stretches the background to the column's measured size whatever its height, and
    // the vertical padding stays inside the painted area.
    Column(
        modifier = Modifier
            .paint(painterResource(R.drawable.bg_weekendguide), contentScale = ContentScale.FillBounds)
            .padding(vertical = Spacing.normal)
    ) {
        // The resource text is uppercased in code, so the string itself can be stored in normal
        // case.
        EBHeadingMediumText(
            text = stringResource(id = R.string.weekend_bucket_title).uppercase(),
            modifier = Modifier.padding(horizontal = Spacing.normal),
            color = EBTheme.colors.inversePrimaryBrand
        )
        EBBodySmallText(
            text = stringResource(id = R.string.weekend_bucket_subtitle),
            modifier = Modifier.padding(horizontal = Spacing.normal),
            color = EBTheme.colors.inversePrimaryBrand
        )
        // Both the event id and the image id, which may be null, go to the listener unchanged.
        HorizontalEventCarousel(events = events, eventDateTimeFormatter = eventDateTimeFormatter) { eventId, imageId ->
            listener.onWeekendGuideEventClicked(eventId, imageId)
        }
    }
}

@Composable
internal fun HorizontalEventCarousel(
    events: List<EventCardModel>,
    eventDateTimeFormatter: EventDateTimeFormatter,
    onEventCardClick: (eventId: String, imageId: String?) -> Unit
) {
    // One state object is shared by the row and the indicator code below, so scrolling the row
    // changes the current index.
    val listState = rememberLazyListState()

    LazyRow(
        modifier = Modifier.padding(vertical = Spacing.normal), // Add some vertical padding
        state = listState,
        contentPadding = PaddingValues(horizontal = Spacing.normal), // Padding at caroussel start & end
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal) // Space between cards
    ) {
        items(events) { event ->
            VerticalEventCard(
                event = event,
                eventDateTimeFormatter = eventDateTimeFormatter,
                onEventCardClick = onEventCardClick
            )
        }
    }

    // The box is a sibling of the LazyRow, so it appears under the row only because WeekendBucket
    // calls this inside a Column.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val totalItems = events.size
        // derivedStateOf changes its value only when the computed index changes, not on every
        // scrolled pixel. For example, first visible index 2 with offset 120 gives 2, while offset
        // 350 gives 3.
        val currentCardIndex by remember {
            derivedStateOf {
                if (listState.firstVisibleItemScrollOffset < 300) { // scroll offset past which the next card counts as current
                    listState.firstVisibleItemIndex
                } else {
                    listState.firstVisibleItemIndex + 1
                }
            }
        }

        HorizontalCarouselCircularIndicators(
            totalItems = totalItems,
            currentIndex = currentCardIndex
        )
    }
}
