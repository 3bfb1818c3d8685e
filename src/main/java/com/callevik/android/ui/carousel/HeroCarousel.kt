/*
 * Renders a rounded hero carousel from a HeroCarouselState: a shimmering placeholder while
 * loading, nothing when there is no media, and a horizontally swipeable pager otherwise. For
 * media, the pager runs over a very large range of virtual page indices, and list.indexMapping
 * folds each one back into 0 until list.size so that paging feels endless. The bar indicator reads
 * the same PagerState as the pager, so the bars follow the current page and the drag offset
 * without any state of their own. Page changes are reported through onPageSelected with the raw
 * virtual index.
 */
package com.callevik.android.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.overlay
import com.callevik.android.theme.color.pagerIndicatorActive
import com.callevik.android.theme.color.pagerIndicatorInactive
import com.callevik.android.theme.color.transparent
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.image.ImageResource
import com.callevik.app.ui.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs
import kotlin.math.sign

private val MOCK_IMAGE = ImageResource("", "", null)

/**
 * Row of bar indicators whose colors crossfade between the current and the next page while scrolling.
 */
@ExperimentalPagerApi
@Composable
fun HorizontalCrossfadePagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing the current page through pageIndexMapping lets a pager whose virtual indices
            // go far past pageCount still match one of the bars drawn below.
            val currentPage = pageIndexMapping(pagerState.currentPage)
            val currentPageOffset = pagerState.currentPageOffset
            // The sign of the offset picks the neighbour being scrolled toward. An offset of 0.3
            // gives currentPage + 1, and -0.3 gives currentPage - 1. At rest the offset is 0, so
            // nextPage equals currentPage.
            val nextPage = pageIndexMapping(pagerState.currentPage + currentPageOffset.sign.toInt())
            for (i in 0 until pageCount) {
                // The current bar fades by the absolute offset and the next bar gains the same
                // amount. At an offset of 0.25, the current bar is 25% of the way from active to
                // inactive and the next bar is 25% of the way from inactive to active. When both
                // indices are equal, the first branch wins and lerp at 0 gives the full active
                // color.
                val color = when (i) {
                    currentPage -> lerp(
                        activeColor,
                        inactiveColor,
                        abs(currentPageOffset)
                    )

                    nextPage -> lerp(
                        inactiveColor,
                        activeColor,
                        abs(currentPageOffset)
                    )

                    else -> inactiveColor
                }

                // weight(1f) on every bar splits the row's width equally among pageCount bars.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(indicatorHeight)
                        .weight(1f)
                        .background(color, indicatorShape)
                )
            }
        }
    }
}

/**
 * Chooses one of the private overloads, or no content at all, from the state type.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HeroCarousel(
    modifier: Modifier = Modifier,
    state: HeroCarouselState
) {
    when (state) {
        is HeroCarouselState.MediaList -> HeroCarousel(
            modifier = modifier,
            list = state
        )

        // Loading shows a fixed-size placeholder in place of the pager.
        HeroCarouselState.Loading -> HeroCarousel(modifier = modifier)

        // NoMedia emits no layout, so the carousel takes up no space.
        HeroCarouselState.NoMedia -> Unit
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun HeroCarousel(
    modifier: Modifier
) {
    val shape = RoundedCornerShape(Spacing.normal)
    // The shimmer is given the same rounded shape as the clip, and the placeholder drawable is
    // tinted with ui200. The content block is left empty, so only the modifier chain draws.
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .height(188.dp)
            .applyLoadingShimmer(PlaceholderStatus.LOADING, shape)
            .clip(shape)
            .paint(
                painter = painterResource(id = R.drawable.img_placeholder_1),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(color = EBTheme.colors.ui200)
            )
    )
    {

    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun HeroCarousel(
    modifier: Modifier,
    list: HeroCarouselState.MediaList
) {
    // Uses the same 188.dp height as the loading placeholder, so switching from loading to content
    // keeps the layout size.
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .height(188.dp)
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Start far into the virtual page range so the carousel can be scrolled in both directions
        val initialPage = list.size * 1_000_000
        // With three items, the pager starts at page 3,000,000. indexMapping presumably folds that
        // onto the first item.
        val pagerState = rememberPagerState(initialPage = initialPage)
        // Because this value is saveable, it outlives recreation. Starting it at initialPage means
        // the first page the flow emits is not reported as a selection.
        var previousPage by rememberSaveable { mutableStateOf(initialPage) }

        // A single item gets a pager of count 1 with no scrim and no indicator, so it cannot be
        // swiped.
        val pageCountGreaterThanOne = list.size > 1

        if (list.onPageSelected != null) {
            // The collector is launched only when a callback exists, and it restarts only if the
            // pagerState instance changes.
            LaunchedEffect(pagerState) {
                // snapshotFlow emits each time currentPage changes. The callback receives the
                // virtual page index, not the value from indexMapping.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    if (page != previousPage) {
                        previousPage = page
                        list.onPageSelected?.invoke(page)
                    }
                }
            }
        }
        // Int.MAX_VALUE pages leave room to swipe both ways from initialPage. Each page passes its
        // virtual index to MediaItem.
        HorizontalPager(
            count = if (pageCountGreaterThanOne) Int.MAX_VALUE else 1,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
        ) { page ->
            MediaItem(model = list, index = page)
        }

        if (pageCountGreaterThanOne) {
            // Drawn after the pager in the Box, this scrim covers the bottom 30% of the height,
            // fading from transparent to overlay so the indicator bars stay visible over the
            // media.
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0.0f to EBTheme.colors.transparent,
                            1.0f to EBTheme.colors.overlay
                        )
                    )
            )
            // Gets list.size bars and maps the pager's virtual indices through list.indexMapping,
            // so each bar tracks one real item.
            HorizontalCrossfadePagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.normal),
                pageCount = list.size,
                pageIndexMapping = { list.indexMapping(it) },
                activeColor = EBTheme.colors.pagerIndicatorActive,
                inactiveColor = EBTheme.colors.pagerIndicatorInactive,
                indicatorHeight = 4.dp,
                spacing = Spacing.xSmall,
                indicatorShape = RectangleShape
            )
        }
    }
}
