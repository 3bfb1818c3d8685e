/*
 * Shows the rating title heading in a row, followed by a small bordered, rounded surface drawn by
 * the private BetaLabel. Both children are vertically centered, so the surface lines up with the
 * middle of the heading.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R

import unnamed.EBHeadingXSmallText

@Composable
fun RatingHeader(modifier: Modifier = Modifier) {
    // The caller's modifier goes on the Row, and Arrangement.Start packs both children toward the
    // start edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // End padding of Spacing.small keeps a gap between the heading and the bordered surface.
        EBHeadingXSmallText(
            text = stringResource(R.string.rating_title),
            modifier = Modifier.padding(end = Spacing.small)
        )
        BetaLabel()
    }
}

@Composable
private fun BetaLabel(modifier: Modifier = Modifier) {
    // The Surface uses this 4.dp shape to clip, fill its background and draw the border outline.
    val shape = RoundedCornerShape(4.dp)
    Surface(
        modifier = modifier,
        shape = shape,
        color = EBTheme.colors.background,
        border = BorderStroke(width = Spacing.xxxSmall, color = EBTheme.colors.primaryBrand)
    ) {
    }
}
