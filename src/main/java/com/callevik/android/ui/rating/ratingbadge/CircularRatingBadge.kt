/*
 * Draws a rating string centred inside a fixed-size circle filled with the theme's ui200 colour,
 * with the caller's modifier applied first, outside the clip and size.
 */
package com.callevik.android.ui.rating.ratingbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200

import unnamed.EBHeadingSmallText

@Composable
fun CircularRatingBadge(
    modifier: Modifier = Modifier,
    rating: String
) {
    // Clipping to CircleShape before the background is drawn makes the fill circular, and without
    // the clip the background would paint a square.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(CIRCLE_SIZE)
            .background(EBTheme.colors.ui200),
        contentAlignment = Alignment.Center
    ) {
        EBHeadingSmallText(
            text = rating,
            textAlign = TextAlign.Center
        )
    }
}

private val CIRCLE_SIZE = 72.dp
