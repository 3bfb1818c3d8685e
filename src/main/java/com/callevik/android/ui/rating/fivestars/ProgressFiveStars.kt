/*
 * Draws a read-only row of five stars for a fractional rating: the whole part as filled stars, any
 * remainder as one half star, and the rest as outline stars, spaced by Spacing.small at the given
 * size.
 */
package com.callevik.android.ui.rating.fivestars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.star.HalfStar
import com.callevik.android.ui.rating.star.OutlineStar
import com.callevik.android.ui.rating.star.SelectedFilledStar
import com.callevik.android.ui.rating.star.StarSize

private const val FIVE_STARS = 5

@Composable
fun ProgressFiveStarsRow(
    modifier: Modifier = Modifier,
    rating: Float,
    starSize: StarSize,
) {
    // toInt truncates, so 3.7 gives 3 full stars.
    val fullStarsCount = rating.toInt()
    // Any fractional part is shown as a single half star
    val hasHalfStar = rating % 1 > 0
    val halfStarsCount = if (hasHalfStar) 1 else 0
    // Example: 3.2 gives 3 full, 1 half and 1 empty; 4.0 gives 4 full, 0 half and 1 empty.
    val emptyStarCount = FIVE_STARS - halfStarsCount - fullStarsCount
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        // A range 1..n is empty when n is 0, so a zero count draws no stars of that kind.
        for (index in 1..fullStarsCount) {
            SelectedFilledStar(starSize = starSize)
        }
        for (index in 1..halfStarsCount) {
            HalfStar(starSize = starSize)
        }
        for (index in 1..emptyStarCount) {
            OutlineStar(starSize = starSize)
        }
    }
}
