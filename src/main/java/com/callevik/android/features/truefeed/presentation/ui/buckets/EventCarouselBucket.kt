/*
 * Renders one feed bucket as a titled section over a brand-coloured background, with a
 * horizontally scrolling row of event cards. EventCarouselBucket reports once that the bucket was
 * attached, draws the title, and hands the events to HorizontalEventCarousel. The carousel reports
 * the first visible card index as the row scrolls and passes every card callback unchanged to each
 * VerticalEventCard.
 */
package com.callevik.android.features.truefeed.presentation.ui.buckets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.presentation.ui.cards.VerticalEventCard
import com.callevik.android.features.truefeed.presentation.ui.models.EventCarouselBucketModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter

import unnamed.EBHeadingMediumText

@Composable
internal fun EventCarouselBucket(
    model: EventCarouselBucketModel,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (
        id: String,
        fetchQuestions: String?,
        index: Int?
    ) -> Unit,
    onBookmarkClick: (EventCardModel, isSaved: Boolean) -> Unit,
    onOverflowClick: () -> Unit,
    onDislikeClick: (EventCardModel) -> Unit,
    onShareClick: (EventCardModel) -> Unit,
    onScroll: (String, Int) -> Unit,
    onAttachedToWindow: (String, BucketSource) -> Unit,
) {
    // Keyed on Unit, so this runs once when the bucket enters composition and does not run again
    // when a new model is passed in.
    LaunchedEffect(Unit) {
        // A null bucketKey is passed on through orEmpty(), so the callback always gets a non-null
        // String.
        onAttachedToWindow.invoke(model.bucketKey.orEmpty(), model.bucketSource)
    }
    // Modifier order matters here. The background fills the full bounds, and the padding then
    // shrinks the area that paint sees, so the blob drawable is aligned to the top-start of the
    // padded region behind the title and row.
    Column(
        modifier = Modifier
            .background(EBTheme.colors.inversePrimaryBrand)
            .padding(
                top = Spacing.large,
                bottom = Spacing.normal
            )
            .paint(
                painter = painterResource(id = R.drawable.blob_shape),
                alignment = Alignment.TopStart
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal padding matches the LazyRow contentPadding, so the title lines up with
        // the first card.
        EBHeadingMediumText(
            text = model.bucketTitle,
            modifier = Modifier.padding(horizontal = Spacing.large)
        )
        HorizontalEventCarousel(
            events = model.events,
            bucketKey = model.bucketKey,
            dateTimeFormatter = dateTimeFormatter,
            onClick = onClick,
            onBookmarkClick = onBookmarkClick,
            onOverflowClick = onOverflowClick,
            onDislikeClick = onDislikeClick,
            onShareClick = onShareClick,
            onScroll = onScroll
        )
    }
}

/**
 * Lays out the events in a LazyRow and reports scroll progress for the given bucket through
 * onScroll.
 */
@Composable
private fun HorizontalEventCarousel(
    events: List<EventCardModel>,
    bucketKey: String?,
    dateTimeFormatter: EventDateTimeFormatter,
    onClick: (
        id: String,
        fetchQuestions: String?,
        index: Int?
    ) -> Unit,
    onBookmarkClick: (EventCardModel, isSaved: Boolean) -> Unit,
    onOverflowClick: () -> Unit,
    onDislikeClick: (EventCardModel) -> Unit,
    onShareClick: (EventCardModel) -> Unit,
    onScroll: (
        bucketKey: String,
        index: Int
    ) -> Unit,
) {
    // The remembered state both drives the LazyRow and is the key of the effect below.
    val state = rememberLazyListState()
    // Reports the first visible item index each time it changes
    LaunchedEffect(state) {
        // snapshotFlow emits the current index at once and then only when it changes. Onscroll
        // therefore gets 0 on first display, and gets 1 and then 2 as the user scrolls past the
        // first two cards.
        snapshotFlow { state.firstVisibleItemIndex }
            .collect { value: Int ->
                onScroll.invoke(bucketKey.orEmpty(), value)
            }
    }
    // The contentPadding insets the first and last cards while still letting the content scroll to
    // the row's edges. spacedBy puts Spacing.normal between cards.
    LazyRow(
        modifier = Modifier.padding(top = Spacing.normal),
        state = state,
        contentPadding = PaddingValues(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        // The index is the card's zero-based position in the events list and is passed to
        // VerticalEventCard as carouselIndex. Because no key is given, items are keyed by
        // position.
        itemsIndexed(
            items = events,
            itemContent = { index, event ->
                VerticalEventCard(
                    model = event,
                    carouselIndex = index,
                    dateTimeFormatter = dateTimeFormatter,
                    onClick = onClick,
                    onBookmarkClick = onBookmarkClick,
                    onOverflowClick = onOverflowClick,
                    onDislikeClick = onDislikeClick,
                    onShareClick = onShareClick
                )
            }
        )
    }
}
