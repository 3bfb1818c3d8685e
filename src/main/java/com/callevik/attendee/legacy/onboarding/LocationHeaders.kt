/*
 * Draws two Compose headers for the location-entry onboarding screen, both showing the same
 * enter-location string: a collapsed single-line bar and an expanded block with a title and a
 * subtitle. The collapsed bar fills the space it is given and centers its text vertically at the
 * start edge. The private bottomShadow modifier draws a thin line along the bar's bottom edge in
 * the theme's light text color, the same color the expanded header uses for its subtitle.
 */
package com.callevik.attendee.legacy.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.lightText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R

import unnamed.EBBodySmallBoldText
import unnamed.EBHeadingLargeText
import unnamed.EBHeadingSmallText

@Composable
fun LocationCollapsedHeader(modifier: Modifier = Modifier) {
    // The shadow is chained after fillMaxSize, so the line is drawn across the final width and at
    // the final bottom edge of the bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .bottomShadow(EBTheme.colors.lightText, Spacing.xxxSmall),
        contentAlignment = Alignment.CenterStart,
    ) {
        EBHeadingSmallText(
            modifier = Modifier.padding(horizontal = Spacing.xxLarge, vertical = 0.dp),
            text = stringResource(R.string.new_feed_enter_location),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Draws a horizontal line at y = size.height from x 0 to the full width. The stroke is centered on
 * that line, so half of it lies outside the bounds; a 2 dp height, for example, shows 1 dp inside
 * the box.
 */
private fun Modifier.bottomShadow(color: Color, height: Dp): Modifier {
    return this.drawBehind {
        // drawBehind paints before the content, so the heading text is drawn on top of the line.
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = height.toPx(),
        )
    }
}

@Composable
fun LocationExpandedHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            start = Spacing.large,
            top = Spacing.xLarge,
            end = Spacing.large,
            bottom = Spacing.large,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EBHeadingLargeText(
            modifier = modifier,
            text = stringResource(R.string.new_feed_enter_location),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle sits Spacing.normal below the title and uses the light text color.
        EBBodySmallBoldText(
            modifier = Modifier.padding(top = Spacing.normal),
            text = stringResource(R.string.new_feed_subtitle_location),
            color = EBTheme.colors.lightText
        )
    }
}
