/*
 * Builds a scroll-driven collapsing header over a lazy list. The list's scroll state drives three
 * layers: a header backdrop that fades with parallax, a toolbar that gains a background, a bottom
 * line and extra content once collapse completes, and a title that shrinks and glides from the
 * header's bottom-left into the toolbar. CollapsableToolbar converts the two heights to pixels
 * once and hands the same LazyListState to every layer, so all animations follow one scroll
 * position. Only the Header toolbar type renders a title.
 */
package com.callevik.android.ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.lightText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.determineScrollOffset

import unnamed.EBHeadingLargeText
import unnamed.EBHeadingMediumText
import unnamed.EBHeadingSmallText
import unnamed.EBHeadingXLargeText
import unnamed.EBHeadingXSmallText

@Composable
fun CollapsableToolbar(
    modifier: Modifier = Modifier,
    headerHeight: Dp = Dp(value = 130F),
    toolbarHeight: Dp = Dp(value = 56F),
    collapsableToolbarType: CollapsableToolbarType,
    lazyListState: LazyListState,
    cornerIcon: @Composable () -> Unit = {},
    toolbarBottom: @Composable () -> Unit = {},
    body: @Composable () -> Unit
) {
    // Pixel heights use the current density so every layer compares collapse distances in the same
    // units as scroll offsets.
    val headerHeightPx = LocalDensity.current.run { headerHeight.toPx() }
    val toolbarHeightPx = LocalDensity.current.run { toolbarHeight.toPx() }

    // Box children draw in declaration order: backdrop, then body, then the toolbar over the body,
    // then the title above everything.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Header(lazyListState, headerHeight, headerHeightPx)
        body()
        Toolbar(lazyListState, headerHeightPx, toolbarHeightPx, cornerIcon, toolbarBottom)
        Title(
            lazyListState,
            collapsableToolbarType,
            headerHeight,
            toolbarHeight,
            headerHeightPx,
            toolbarHeightPx
        )
    }
}

@Composable
private fun Toolbar(
    lazyListState: LazyListState,
    headerHeightPx: Float,
    toolbarHeightPx: Float,
    cornerIcon: @Composable () -> Unit = {},
    toolbarBottom: @Composable () -> Unit
) {
    // With the default heights the range is 130dp minus 56dp, so 74dp converted to pixels.
    val collapseRange = headerHeightPx - toolbarHeightPx
    // derivedStateOf recomposes only when the boolean flips, not on every scrolled pixel. The
    // keyless remember keeps the lazyListState and collapseRange captured at first composition.
    val showToolbar by remember {
        derivedStateOf {
            val offset = lazyListState.determineScrollOffset(collapseRange)
            offset >= collapseRange
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .bottomShadow(
                visible = showToolbar,
                color = EBTheme.colors.lightText,
                height = Spacing.xxxSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The app bar's title slot stays empty because the animated title is drawn separately on
        // top. The transparent background lets the header show through until collapse completes.
        TopAppBar(
            title = {},
            actions = {
                cornerIcon()
            },
            backgroundColor = if (showToolbar) EBTheme.colors.background else Color.Transparent,
            elevation = 0.dp
        )

        // Extra toolbar content is composed only while the toolbar is fully collapsed.
        if (showToolbar) {
            toolbarBottom()
        }
    }
}

@Composable
private fun Title(
    lazyListState: LazyListState,
    collapsableToolbarType: CollapsableToolbarType,
    headerHeight: Dp,
    toolbarHeight: Dp,
    headerHeightPx: Float,
    toolbarHeightPx: Float
) {
    val modifier = Modifier.generateModifierForHeaderTextAnimation(
        lazyListState,
        headerHeight,
        toolbarHeight,
        headerHeightPx,
        toolbarHeightPx,
        collapsableToolbarType
    )

    // The modifier is built for every type, but any type other than Header produces no title.
    if (collapsableToolbarType is CollapsableToolbarType.Header) {
        HeaderCollapsableToolbar(
            modifier = modifier,
            collapsableToolbarType = collapsableToolbarType
        )
    }
}

@Composable
private fun Header(lazyListState: LazyListState, headerHeight: Dp, headerHeightPx: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(headerHeight)
            .graphicsLayer {
                // Moving at half the scroll speed gives a parallax effect.
                // firstVisibleItemScrollOffset is measured within the current first item, so it
                // restarts when that item changes.
                translationY = -lazyListState.firstVisibleItemScrollOffset.toFloat() / 2f
                // Alpha falls linearly from 1 at offset 0 to 0 at an offset equal to the header
                // height. For example, headerHeightPx 260 with offset 130 gives 0.5.
                alpha = (-1f / headerHeightPx) * lazyListState.firstVisibleItemScrollOffset + 1
            }
    )
}

private fun Modifier.bottomShadow(
    visible: Boolean,
    color: Color,
    height: Dp
): Modifier {
    return if (visible) {
        // The stroke is centred on the bottom edge, so half of its width falls below the column's
        // bounds.
        drawBehind {
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = height.toPx()
            )
        }
    } else {
        // While hidden, the receiver is returned unchanged and no drawing is added.
        this
    }
}

fun Modifier.generateModifierForHeaderTextAnimation(
    lazyListState: LazyListState,
    headerHeight: Dp,
    toolbarHeight: Dp,
    headerHeightPx: Float,
    toolbarHeightPx: Float,
    collapsableToolbarType: CollapsableToolbarType
) = composed {
    // composed gives each element its own remembered sizes. Both start at 0, so the first frame
    // positions the title as if it had no size until onGloballyPositioned reports.
    var titleHeightPx by remember {
        mutableStateOf(0f)
    }
    var titleWidthPx by remember {
        mutableStateOf(0f)
    }

    // Scroll state read inside this block triggers only a layer redraw, not recomposition.
    graphicsLayer {

        val collapseRange = headerHeightPx - toolbarHeightPx
        val collapseFraction = (lazyListState.determineScrollOffset(collapseRange) / collapseRange)
            .coerceIn(0f, 1f)

        // Dp lerp serves as plain float interpolation: for Header the scale runs from 1 to 0.66,
        // so a fraction of 0.5 gives 0.83.
        val scale = lerp(
            Dp(1f),
            Dp(
                if (collapsableToolbarType is CollapsableToolbarType.Header) {
                    0.66f
                } else {
                    1f
                }
            ),
            collapseFraction
        ).value

        // Despite the name, this value is in Dp. It is half the width lost by scaling about the
        // centre, so a 200dp title at 0.66 loses 34dp on each side.
        val scaleDiffInPx = (titleWidthPx.toDp() * (1 - scale)) / 2f
        val startY = headerHeight - titleHeightPx.toDp() - Spacing.normal
        val startX = Spacing.normal
        val endY = headerHeight * 0f
        val endX = (Spacing.normal - scaleDiffInPx) * 5 / 4f
        val fractionY = endY
        val fractionX = endX
        val toolbarY = toolbarHeight / 2f - titleHeightPx.toDp() / 2
        val toolbarX = (Spacing.normal - scaleDiffInPx) * 5 / 4f
        val maxY = endY
        val maxX = (Spacing.normal - scaleDiffInPx)

        // The nested lerps give translationY = (1-f)² startY + f² toolbarY. The title starts with
        // its bottom Spacing.normal above the header's bottom and ends centred vertically in the
        // toolbar; at f = 0.5 it takes a quarter of each.
        val y: Dp = lerp(startY, fractionY, collapseFraction)
        // translationX is Spacing.normal at f = 0 and Spacing.normal minus scaleDiffInPx at f = 1,
        // which puts the shrunk title's visible left edge back at Spacing.normal.
        val x: Dp = lerp(startX, fractionX, collapseFraction)
        val yy: Dp = lerp(maxY, toolbarY, collapseFraction)
        val xx: Dp = lerp(toolbarX, maxX, collapseFraction)

        translationY = lerp(y, yy, collapseFraction).toPx()
        translationX = lerp(x, xx, collapseFraction).toPx()
        scaleX = scale
        scaleY = scale
    }.onGloballyPositioned {
        titleHeightPx = it.size.height.toFloat()
        titleWidthPx = it.size.width.toFloat()
    }.padding(end = Spacing.xLarge)
}

@Composable
fun HeaderCollapsableToolbar(modifier: Modifier, collapsableToolbarType: CollapsableToolbarType.Header) {
    // Each header size picks its matching heading text composable, and all of them get the same
    // title and animated modifier.
    when (collapsableToolbarType.headerSize) {
        CollapsableToolbarHeaderSize.XSmall -> EBHeadingXSmallText(
            text = collapsableToolbarType.headerTitle,
            modifier = modifier
        )

        CollapsableToolbarHeaderSize.Small -> EBHeadingSmallText(
            text = collapsableToolbarType.headerTitle,
            modifier = modifier
        )

        CollapsableToolbarHeaderSize.Medium -> EBHeadingMediumText(
            text = collapsableToolbarType.headerTitle,
            modifier = modifier
        )

        CollapsableToolbarHeaderSize.Large -> EBHeadingLargeText(
            text = collapsableToolbarType.headerTitle,
            modifier = modifier
        )

        CollapsableToolbarHeaderSize.XLarge -> EBHeadingXLargeText(
            text = collapsableToolbarType.headerTitle,
            modifier = modifier
        )
    }
}
