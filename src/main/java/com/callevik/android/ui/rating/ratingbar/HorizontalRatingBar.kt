/*
 * Shows one row of a rating breakdown: a caption label beside a linear progress bar in the theme's
 * control colour, spaced by Spacing.normal and centred vertically. The bar's fill comes straight
 * from progress, with no clamping here.
 */
package com.callevik.android.ui.rating.ratingbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBCaptionText

@Composable
fun HorizontalRatingBar(
    modifier: Modifier = Modifier,
    starNumber: String,
    progress: Float
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EBCaptionText(
            text = starNumber
        )

        // LinearProgressIndicator reads progress as a fraction from 0 to 1, so 0.25 fills a
        // quarter of the bar. The bar's width is capped at BAR_SIZE and its corners are rounded by
        // 2dp.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .sizeIn(maxWidth = BAR_SIZE)
                .clip(RoundedCornerShape(2.dp)),
            color = EBTheme.colors.control
        )
    }
}

private val BAR_SIZE = 172.dp
