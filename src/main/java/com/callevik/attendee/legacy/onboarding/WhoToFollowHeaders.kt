/*
 * Builds the two headers of the onboarding who-to-follow screen: a compact one-line version and a
 * taller expanded version. Both take their title from one private helper, so they always show the
 * same string. The compact header draws a thin rule along its bottom edge through a private
 * Modifier extension. The expanded header stacks the title, an optional location line and a
 * subtitle.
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
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R

import unnamed.EBBodySmallBoldText
import unnamed.EBHeadingLargeText
import unnamed.EBHeadingSmallText
import unnamed.EBHeadingXSmallText

@Composable
fun WhoToFollowCollapsedHeader(
    modifier: Modifier = Modifier,
) {
    // The box fills whatever space the caller allows and centres the title vertically at the start
    // edge, with a 1dp rule in the light text colour drawn under it.
    Box(
        modifier = modifier.fillMaxSize().bottomShadow(EBTheme.colors.lightText, 1.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        EBHeadingSmallText(
            text = getWhoToFollowHeaderTitle(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = Spacing.xxLarge, vertical = 0.dp)
        )
    }
}

/**
 * The stroke is centred on the path at y = size.height, so about half its width falls below the
 * bounds; a 1dp height leaves roughly 0.5dp visible inside the box.
 */
private fun Modifier.bottomShadow(color: Color, height: Dp): Modifier {
    return drawBehind {
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = height.toPx()
        )
    }
}

@Composable
fun WhoToFollowExpandedHeader(
    modifier: Modifier = Modifier,
    location: String? = null,
) {
    Column(
        modifier = modifier.padding(start = Spacing.large, top = Spacing.xLarge, end = Spacing.large, bottom = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EBHeadingLargeText(
            getWhoToFollowHeaderTitle(),
            modifier,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
        )
        // The location line appears only when a location is supplied; a null location removes the
        // line and leaves no gap.
        if (location != null) {
            // The location string is formatted into the label resource as its argument.
            EBHeadingXSmallText(
                stringResource(R.string.onboarding_follow_location_label, location),
                color = EBTheme.colors.primaryBrand,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The subtitle's top padding keeps it apart from whichever line comes before it.
        EBBodySmallBoldText(
            stringResource(R.string.new_onboarding_follow_subtitle),
            modifier = Modifier.padding(top = Spacing.normal),
            color = EBTheme.colors.lightText
        )
    }
}

/**
 * Both headers read their title here, so changing this one resource changes both.
 */
@Composable
private fun getWhoToFollowHeaderTitle() =
    stringResource(R.string.new_onboarding_follow_title)
