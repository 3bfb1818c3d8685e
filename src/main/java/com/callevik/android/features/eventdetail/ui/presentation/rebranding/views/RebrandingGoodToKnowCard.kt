/*
 * Renders an event's "good to know" section in Compose: a heading with an optional view-all link,
 * then a horizontally snapping row of cards. RebrandingGoodToKnow picks a shimmer skeleton, the
 * real content or nothing, based on GoodToKnowState. The content path remembers a list state,
 * watches it to report forward swipes, and hands each card to GoodToKnowCardHandler, which picks
 * the card kind and wires up its read-more action. Each click first calls a listener on the state,
 * then the matching callback passed in by the caller. FontScaling extensions derive line and
 * character budgets from the user's font scale.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.FontScaling

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionMedium
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import com.callevik.android.ui.rebrandingLoading

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Font scale is clamped to this range before any budget is derived, so more extreme system
 * settings give the same budgets as 0.5 or 2.
 */
private const val FONT_SCALE_LOWER_BOUND = 0.5f
private const val FONT_SCALE_UPPER_BOUND = 2f
/**
 * Each 0.15 of scale away from 1 moves the line and character budgets by one step.
 */
private const val FONT_SCALE_STEP = 0.15f
/**
 * Budgets at a font scale of exactly 1 are 5 lines of 24 characters.
 */
private const val BASE_LINES_AT_NORMAL_SCALE = 5
private const val BASE_CHARS_AT_NORMAL_SCALE = 24

private val FontScaling.safeFontScale: Float
    get() = fontScale.coerceIn(FONT_SCALE_LOWER_BOUND, FONT_SCALE_UPPER_BOUND)

/**
 * One line is lost for each 0.15 of scale above 1 and one is gained for each 0.15 below. The
 * result is rounded and never under 1. At 1.3 this gives 5 - 2 = 3; at 0.5, 5 + 3.33 rounds to 8;
 * at 2, 5 - 6.67 rounds to -2 and is raised to 1.
 */
val FontScaling.maxAllowedLinesWithoutOverflow: Int
    get() = (
        BASE_LINES_AT_NORMAL_SCALE - (
            safeFontScale - 1
            ) / 0.15
        ).roundToInt().coerceAtLeast(1)

private val FontScaling.maxAllowedCharsPerLine: Int
    get() =
        when {
            // Below scale 1, six characters are added per step: at 0.7, 24 + 2 × 6 = 36; at the
            // 0.5 floor, 24 + 3.33 × 6 rounds to 44.
            safeFontScale < 1f ->
                (BASE_CHARS_AT_NORMAL_SCALE + ((1 - safeFontScale) / FONT_SCALE_STEP * 6)).roundToInt()

            // Above scale 1, three characters are removed per step: at 1.3, 24 - 2 × 3 = 18; at
            // the 2 ceiling, 24 - 6.67 × 3 rounds to 4, which the clamp makes the smallest
            // possible result.
            safeFontScale > 1f ->
                (BASE_CHARS_AT_NORMAL_SCALE - ((safeFontScale - 1) / 0.15 * 3)).roundToInt()

            else -> BASE_CHARS_AT_NORMAL_SCALE
        }

/**
 * Product of the two budgets: 24 × 5 = 120 at scale 1, 18 × 3 = 54 at 1.3, and 4 × 1 = 4 at 2.
 */
val FontScaling.maxAllowedChars: Int
    get() = maxAllowedCharsPerLine * maxAllowedLinesWithoutOverflow

/**
 * Starts from 4 lines at scale 1 and moves by one per 0.15 step, never below 1. Scale 0.7 gives 6
 * and 1.3 gives 2; at 2 the result is -2.67, which rounds to -3 and is raised to 1.
 */
val FontScaling.maxAllowedLinesInOverflow: Int
    get() = ((1 - safeFontScale) / FONT_SCALE_STEP + 4).roundToInt().coerceAtLeast(1)

/**
 * Heading row for the section; placeholderStatus drives the loading modifier on both the heading
 * and the link.
 */
@Composable
fun GoodToKnowTitle(
    modifier: Modifier = Modifier,
    state: GoodToKnowState,
    placeholderStatus: PlaceholderStatus,
    showGoodToKnow: () -> Unit = {},
) {
    // Read here because the semantics block below is not a composable scope and cannot call
    // stringResource.
    val viewAllLabel = stringResource(R.string.good_to_know_view_all)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MarmaladeSpacing.medium,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1 gives the heading all the width the link leaves, so a long title ellipsizes on
        // one line instead of pushing the link off screen.
        MarmaladeHeadLarge(
            modifier =
                Modifier
                    .loading(placeholderStatus)
                    .weight(1f),
            text = stringResource(R.string.good_to_know_title),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // With zero or one card there is nothing more to view, so the link is left out.
        state.cards.size.takeIf { it > 1 }?.let {
            // The 44 dp minimum keeps the tap target large even when the label is short.
            Row(
                modifier =
                    Modifier
                        .defaultMinSize(minWidth = 44.dp, minHeight = 44.dp)
                        .loading(placeholderStatus)
                        .clickable {
                            // The state's listener is told first, then the caller's navigation
                            // callback runs.
                            state.listeners.onViewAllClicked()
                            showGoodToKnow()
                        }.semantics { contentDescription = viewAllLabel },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                MarmaladeActionMedium(
                    text = stringResource(R.string.good_to_know_view_all),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Icon(
                    modifier =
                        Modifier.padding(
                            start = MarmaladeSpacing.xXXSmall,
                            end = 0.dp,
                        ),
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = stringResource(R.string.continue_label),
                    tint = MarmaladeTheme.semanticColors.core.action.base,
                )
            }
        }
    }
}

/**
 * Loading shows a fixed skeleton, while Content delegates with PlaceholderStatus.CONTENT. The
 * caller's modifier is applied to each skeleton line, each with its own padding appended, rather
 * than to the enclosing Column.
 */
@Composable
fun RebrandingGoodToKnow(
    modifier: Modifier = Modifier,
    state: GoodToKnowState,
    showGoodToKnow: () -> Unit = {},
    showRefundPolicy: () -> Unit = {},
    showFaq: (index: Int) -> Unit = {},
) {
    when (state) {
        GoodToKnowState.Loading -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Blank strings give the shimmer blocks their size: 30 spaces for the heading, 240
                // for each of the four body blocks and 40 for the last one.
                MarmaladeHeadLarge(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.large, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(30),
                )
                MarmaladeBodyXSmall(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.large, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(240),
                )
                MarmaladeBodyXSmall(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.small, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(240),
                )
                MarmaladeBodyXSmall(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.small, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(240),
                )
                MarmaladeBodyXSmall(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.small, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(240),
                )
                MarmaladeBodyXSmall(
                    modifier =
                        modifier
                            .padding(top = MarmaladeSpacing.large, bottom = 0.dp)
                            .rebrandingLoading(),
                    text = " ".repeat(40),
                )
            }
        }

        is GoodToKnowState.Content ->
            RebrandingGoodToKnowContent(
                state = state,
                modifier = modifier,
                placeholderStatus = PlaceholderStatus.CONTENT,
                showGoodToKnow = showGoodToKnow,
                showRefundPolicy = showRefundPolicy,
                showFaq = showFaq,
            )

        GoodToKnowState.NoContent -> {
            // Not visible
        }

        else -> {
            // Not visible
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun RebrandingGoodToKnowContent(
    modifier: Modifier = Modifier,
    state: GoodToKnowState.Content,
    placeholderStatus: PlaceholderStatus,
    showGoodToKnow: () -> Unit = {},
    showRefundPolicy: () -> Unit = {},
    showFaq: (index: Int) -> Unit = {},
) {
    // Without cards nothing is drawn, not even the heading, and the list state below is never
    // created.
    if (state.cards.isEmpty()) return

    // Remembered so that the effect below, keyed on it, starts once and keeps collecting across
    // recompositions.
    val listState = rememberLazyListState()
    // The value -1 marks that no layout has been seen yet, so the first visible position is only
    // recorded and not counted as a swipe.
    var prevPage by remember { mutableIntStateOf(-1) }

    // Reports a swipe whenever the last visible card moves forward
    LaunchedEffect(listState) {
        // Only the index of the last visible card is tracked; empty layouts are skipped so that
        // last() cannot fail.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .filter { it.isNotEmpty() }
            .map { it.last().index }
            .collect { page ->
                if (page > prevPage && prevPage != -1) {
                    state.listeners.onSwiped()
                }
                // Updated on every emission, including backward moves, so each forward move is
                // measured against the latest position.
                prevPage = page
            }
    }

    // animateContentSize animates the section's size when its content changes height.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
        horizontalAlignment = Alignment.Start,
    ) {
        GoodToKnowTitle(state = state, showGoodToKnow = showGoodToKnow, placeholderStatus = placeholderStatus)
        // Snap fling makes a fling settle on a card boundary instead of stopping mid-card. The
        // horizontal content padding matches the heading's medium inset.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(
                start = MarmaladeSpacing.medium,
                end = MarmaladeSpacing.medium,
                bottom = MarmaladeSpacing.medium,
            ),
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
        ) {
            // The list position is passed on because FAQ cards derive their FAQ index from it.
            itemsIndexed(state.cards) { index, cardState ->
                GoodToKnowCardHandler(
                    index = index,
                    cardState = cardState,
                    state = state,
                    placeholderStatus = placeholderStatus,
                    showRefundPolicy = showRefundPolicy,
                    showFaq = showFaq,
                )
            }
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun GoodToKnowCardHandler(
    index: Int,
    cardState: GoodToKnowCardState,
    state: GoodToKnowState,
    placeholderStatus: PlaceholderStatus,
    showRefundPolicy: () -> Unit = {},
    showFaq: (index: Int) -> Unit = {},
) {
    // FAQ cards are drawn only at list positions 0 to 5; later FAQ cards and any unknown card type
    // produce nothing, and highlight cards get no click action.
    when (cardState) {
        is FaqContent ->
            if (index < 6) {
                GoodToKnowCardFaq(state = cardState, placeholderStatus = placeholderStatus) {
                    // The FAQ index is the list position minus one: a FAQ card at position 3
                    // reports TypeGoodToKnow.Faq(index = 2).id and then opens FAQ 2.
                    state.listeners.onReadMoreClicked(TypeGoodToKnow.Faq(index = index - 1).id)
                    showFaq(index - 1)
                }
            }
        is HighlightsContent -> GoodToKnowCardHighlights(state = cardState)
        is GoodToKnowCardState.RefundPolicyContent ->
            GoodToKnowCardRefundPolicy(state = cardState) {
                // Reports the id of a default TypeGoodToKnow.RefundPolicy() before opening the
                // policy.
                state.listeners.onReadMoreClicked(TypeGoodToKnow.RefundPolicy().id)
                showRefundPolicy()
            }
        else -> {
            // Not visible
        }
    }
}
