/*
 * Renders a weekend guide section: a heading and subtitle over a stretched background image, then
 * a horizontally scrolling row of event cards with circular page indicators below it.
 * WeekendGuideBucket builds the layout and forwards card clicks to the listener.
 * HorizontalEventCarousel owns one LazyListState that both the row and the indicators read, so the
 * indicator selection follows scrolling without any extra state.
 */
package com.callevik.android.features.truefeed.presentation.ui.buckets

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
import com.callevik.android.features.truefeed.presentation.ui.cards.WeekendGuideVerticalEventCard
import com.callevik.android.features.truefeed.presentation.ui.indicators.HorizontalCarouselCircularIndicators
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter

import java.util.Locale

import unnamed.EBBodySmallText
import unnamed.EBHeadingMediumText

@Composable
internal fun WeekendGuideBucket(
    events: List<EventCardModel>,
    eventDateTimeFormatter: EventDateTimeFormatter,
    listener: WeekendGuideListener,
) {
    // FillBounds stretches the drawable to the column's full bounds, ignoring its aspect ratio.
    // Because paint comes before padding, the background also covers the padded area.
    Column(
        modifier = Modifier
            .paint(
                painter = painterResource(id = R.drawable.bg_weekendguide),
                contentScale = ContentScale.FillBounds,
            )
            .padding(vertical = Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uppercasing with Locale.ROOT gives the same result on every device, whatever the user's
        // locale casing rules.
        EBHeadingMediumText(
            text = stringResource(id = R.string.weekend_bucket_title).uppercase(Locale.ROOT),
            modifier = Modifier.padding(horizontal = Spacing.normal),
            color = EBTheme.colors.inversePrimaryBrand,
        )
        EBBodySmallText(
            text = stringResource(id = R.string.weekend_bucket_subtitle),
            modifier = Modifier.padding(horizontal = Spacing.normal),
            color = EBTheme.colors.inversePrimaryBrand,
        )

        // The lambda passes the card's event id and optional business id to the listener,
        // including a null business id.
        HorizontalEventCarousel(
            events = events,
            eventDateTimeFormatter = eventDateTimeFormatter,
            onEventCardClick = { eventId: String, businessId: String? ->
                listener.onWeekendGuideEventClicked(eventId, businessId)
            },
        )
    }
}

@Composable
private fun HorizontalEventCarousel(
    events: List<EventCardModel>,
    eventDateTimeFormatter: EventDateTimeFormatter,
    onEventCardClick: (String, String?) -> Unit,
) {
    // The LazyRow and the derived indicator index must read this same instance, or the dots would
    // stop tracking the scroll.
    val state = rememberLazyListState()

    // Horizontal inset uses contentPadding rather than a padding modifier, so cards can scroll
    // through the edge margin instead of being clipped at it.
    LazyRow(
        modifier = Modifier.padding(
            vertical = Spacing.normal,
        ),
        state = state,
        contentPadding = PaddingValues(
            horizontal = Spacing.normal,
        ),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        // No key is given, so cards are identified by their position in the list.
        items(events) { event ->
            WeekendGuideVerticalEventCard(
                model = event,
                eventDateTimeFormatter = eventDateTimeFormatter,
                onClick = onEventCardClick,
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.large),
        contentAlignment = Alignment.Center,
    ) {
        // Move to the next indicator once the first visible item is scrolled past 300px
        val firstVisibleIndex: Int by remember {
            // derivedStateOf makes readers recompose only when the computed index changes, not on
            // every scrolled pixel.
            derivedStateOf {
                // The scroll offset is in pixels. For example, item 2 scrolled by 150 selects dot
                // 2, and item 2 scrolled by 320 selects dot 3.
                if (state.firstVisibleItemScrollOffset < 300) {
                    state.firstVisibleItemIndex
                } else {
                    state.firstVisibleItemIndex + 1
                }
            }
        }

        // One dot is drawn per event, in list order.
        HorizontalCarouselCircularIndicators(
            count = events.size,
            currentSelection = firstVisibleIndex,
        )
    }
}
