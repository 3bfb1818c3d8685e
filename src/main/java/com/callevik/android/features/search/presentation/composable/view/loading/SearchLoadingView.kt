/*
 * Builds shimmering placeholder layouts for the search screen while its content loads. The
 * LazyListScope extensions add whole placeholder items to a lazy list, and the composables draw
 * single pieces. Most composables take a Brush from the caller so that several shapes can share
 * one fill. Only SearchToolbarTopLoadingView and the second item of searchInitialLoadingView call
 * determineBrushForLoadingView themselves. Every shape is a Spacer sized with Spacing tokens,
 * clipped to rounded corners and then filled. The clip comes before the background so the fill
 * takes the rounded shape; in the other order the fill would keep square corners.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.utilities.determineBrushForLoadingView

/**
 * Adds a single item with only the search field placeholder, while searchInitialLoadingView also
 * adds a second item with the title bar and the row of pills.
 */
internal fun LazyListScope.searchLoadingView() {
    item {
        SearchToolbarTopLoadingView()
    }
}

@Suppress("LongMethod")
internal fun LazyListScope.searchInitialLoadingView() {
    item {
        SearchToolbarTopLoadingView()
    }
    // This item lays out the same shapes as SearchToolbarBottomLoadingView, but it gets its own
    // brush instead of taking one, so both must be changed if the layout should stay alike.
    item {
        // One brush is shared by every placeholder in this item, so all shapes shimmer in sync.
        val brush = determineBrushForLoadingView()
        // The row's scroll state is remembered within this item, so a recomposition does not reset
        // the row's scroll offset.
        val lazyListState: LazyListState = rememberLazyListState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(EBTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // toolbar placeholder shimmer
            Spacer(
                modifier = Modifier
                    .padding(
                        vertical = Spacing.intermediate,
                        horizontal = Spacing.normal
                    )
                    .height(height = Spacing.large)
                    .width(width = 180.dp)
                    .clip(shape = RoundedCornerShape(size = Spacing.small))
                    .background(brush = brush)
            )
            // lazy list placeholder shimmer
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        vertical = Spacing.xSmall,
                        horizontal = Spacing.normal
                    ),
                state = lazyListState
            ) {
                // The pill widths cycle with the index: index 0 gives 80dp, index 9 gives 80 + 90
                // = 170dp and index 10 gives 80dp again, so the 20 pills show the same ten widths
                // twice.
                items(count = 20) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = Spacing.xSmall)
                            .height(height = Spacing.xxLarge)
                            .width(width = 80.dp + (10 * (it % 10)).dp)
                            .clip(shape = RoundedCornerShape(size = Spacing.xLarge))
                            .background(brush = brush)
                    )
                }
            }
        }
    }
}

@Suppress("MagicNumber")
@Composable
internal fun SearchToolbarBottomLoadingView(brush: Brush) {
    // The scroll state is remembered here, so each call site keeps its own offset; the LazyRow is
    // the only reader.
    val lazyListState: LazyListState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(EBTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // toolbar placeholder shimmer
        Spacer(
            modifier = Modifier
                .padding(
                    vertical = Spacing.intermediate,
                    horizontal = Spacing.normal
                )
                .height(height = Spacing.large)
                .width(width = 180.dp)
                .clip(shape = RoundedCornerShape(size = Spacing.small))
                .background(brush = brush)
        )
        // lazy list placeholder shimmer
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    vertical = Spacing.xSmall,
                    horizontal = Spacing.normal
                ),
            state = lazyListState
        ) {
            // The width formula matches the initial view; for example, index 13 gives 13 % 10 = 3,
            // so the width is 80 + 30 = 110dp.
            items(count = 20) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = Spacing.xSmall)
                        .height(height = Spacing.xxLarge)
                        .width(width = 80.dp + (10 * (it % 10)).dp)
                        .clip(shape = RoundedCornerShape(size = Spacing.xLarge))
                        .background(brush = brush)
                )
            }
        }
    }
}

@Suppress("CyclomaticComplexMethod", "MagicNumber", "MaxLineLength")
@Composable
internal fun GridCardLoadingView(brush: Brush) {
    // Card skeleton: a full-width image block at a 2:1 ratio, a name bar one normal spacing tall,
    // then three thinner bars for date, location and price. The bars are inset by Spacing.normal
    // on both sides within the padded column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(EBTheme.colors.background)
            .padding(all = Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // event image shimmer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 2f)
                .clip(shape = RoundedCornerShape(size = Spacing.small))
                .background(brush = brush)
        )
        // event name shimmer
        Spacer(
            modifier = Modifier
                .padding(
                    start = Spacing.normal,
                    top = Spacing.normal,
                    end = Spacing.normal,
                    bottom = Spacing.small
                )
                .height(height = Spacing.normal)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(size = Spacing.xSmall))
                .background(brush = brush)
        )
        // event date shimmer
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                    vertical = Spacing.small
                )
                .height(height = Spacing.small)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(size = Spacing.xSmall))
                .background(brush = brush)
        )
        // event location shimmer
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                    vertical = Spacing.small
                )
                .height(height = Spacing.small)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(size = Spacing.xSmall))
                .background(brush = brush)
        )
        // event price shimmer
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                    vertical = Spacing.small
                )
                .height(height = Spacing.small)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(size = Spacing.xSmall))
                .background(brush = brush)
        )
    }
}

/**
 * The content loading view.
 * @param brush The brush to be applied on the place holder view
 */
@Composable
fun SearchContentLoadingView(brush: Brush) {
    // Emits 20 cards with no container of its own, so they are placed by whatever layout the
    // caller wraps them in. All of them use the given brush, which keeps their shimmer in sync.
    repeat(20) {
        GridCardLoadingView(brush = brush)
    }
}

/**
 * Placeholder of the search text field at the top of the toolbar.
 */
@Composable
internal fun SearchToolbarTopLoadingView() {
    // Gets its own brush on each composition instead of taking one, so callers cannot pass it a
    // shared brush; its height, Spacing.xxLarge, matches the pills in the rows below.
    Spacer(
        modifier = Modifier
            .padding(horizontal = Spacing.normal, vertical = Spacing.small)
            .fillMaxWidth()
            .height(height = Spacing.xxLarge)
            .clip(shape = RoundedCornerShape(size = Spacing.small))
            .background(brush = determineBrushForLoadingView())
    )
}
