/*
 * Draws one clickable row that summarizes an average rating: a normal-size filled star, the rating
 * text exactly as given, then a bold label with the review count in the theme's secondary colour.
 * The caller supplies RatingUI and the click handler, and may add its own modifier ahead of the
 * row's.
 */
package com.callevik.android.ui.rating.ratingaverage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.ratingaverage.model.RatingUI
import com.callevik.android.ui.rating.star.SelectedFilledStar
import com.callevik.android.ui.rating.star.StarSize
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText
import com.callevik.app.ui.R

@Composable
fun AverageRatingComponent(
    modifier: Modifier = Modifier,
    ratingUI: RatingUI,
    onClick: () -> Unit
) {
    // Clickable is applied before padding, so the xSmall padded area also responds to taps;
    // swapping the two would shrink the touch target to the inner content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(Spacing.xSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectedFilledStar(starSize = StarSize.NORMAL)
        // The rating string is shown unformatted, so any rounding has to happen before it reaches
        // RatingUI.
        EBBodySmallText(
            text = ratingUI.rating,
            modifier = Modifier.padding(horizontal = Spacing.xxSmall)
        )
        // The label is a hard-coded middle dot followed by the rating_total_reviews resource, with
        // totalReviews passed as its format argument, so "2847" is inserted by the resource's own
        // formatting.
        EBBodySmallBoldText(
            text = "· ${
                stringResource(
                    id = R.string.rating_total_reviews,
                    ratingUI.totalReviews
                )
            }",
            modifier = Modifier.padding(start = Spacing.xxSmall),
            color = EBTheme.colors.secondary
        )
    }
}
